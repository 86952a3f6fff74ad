package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic list of the special-practice screen: the server sends the topics in groups, and the
 * rows are the topics of all groups in the order sent.
 */
public class SpecificAdapter2 extends TopicClassifyAdapter {

    public SpecificAdapter2(MyBlogContract.View2 listener, List<ResultTopicClassifyBean> groups) {
        super(listener, topicsOf(groups));
    }

    /**
     * Shows the topics of the given groups in place of the current ones.
     */
    public void setData(List<ResultTopicClassifyBean> groups) {
        setItems(topicsOf(groups));
    }

    public static List<ResultTopicClassifyBean.DataDTO> topicsOf(List<ResultTopicClassifyBean> groups) {
        List<ResultTopicClassifyBean.DataDTO> topics = new ArrayList<>();
        if (groups != null) {
            for (ResultTopicClassifyBean group : groups) {
                if (group.data != null) {
                    topics.addAll(group.data);
                }
            }
        }
        return topics;
    }
}
