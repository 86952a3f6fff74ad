package unnamed;

/**
 * Both nested interfaces add nothing beyond the types they extend.
 */
public interface ModuleContract {
    //对于经常使用的关于UI的方法可以定义到ContractView 中,如显示隐藏进度条,和显示文字消息
    interface ContractView extends ActivityView{

    }

    //Model 层定义接口, 外部只需关心 Model 返回的数据, 无需关心内部细节, 及是否使用缓存
    interface ContractPresenter extends BaseModel2{

    }
}
