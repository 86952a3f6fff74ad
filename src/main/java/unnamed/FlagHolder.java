/*
 * Wraps one boolean that is fixed at construction and read back through isEnabled().
 */
package unnamed;

public class FlagHolder {

    public final boolean enabled;

    public FlagHolder(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }
}
