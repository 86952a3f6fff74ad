/*
 * Empty base view and model contracts that build on ActivityView and BaseModel2.
 */
package unnamed;

public interface BaseContract {
    interface BaseView extends ActivityView {
    }

    interface BaseModel extends BaseModel2 {
    }
}
