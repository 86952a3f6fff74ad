/*
 * Map entry whose equals and hashCode follow the java.util.Map.Entry contract, so it compares
 * equal to any entry with the same key and value.
 */
package unnamed;

import java.util.Map;

public abstract class o<K,V> extends BaseMapEntry<K,V> implements Map.Entry<K,V>{
    public o(K key,V value){
        super(key,value);
    }
    @Override
    public boolean equals(Object o){
        if (o==this) return true;
        if (!(o instanceof Map.Entry)) return false;
        Map.Entry e=(Map.Entry)o;
        return (getKey()==null?e.getKey()==null:getKey().equals(e.getKey()))
               &&(getValue()==null?e.getValue()==null:getValue().equals(e.getValue()));
    }
    @Override
    public int hashCode(){
        // Key null with value "x" gives "x".hashCode(), as the Map.Entry rule requires.
        return (getKey()==null? 0:getKey().hashCode())^(getValue()==null? 0:getValue().hashCode());
    }

    @Override
    public V setValue(V v){
        return super.setValue(v);
    }
}
