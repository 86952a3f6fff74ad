package unnamed;

import com.edu.dzxc.mvp.model.entity.Law;

import java.util.List;

import dagger.internal.Factory;

/**
 * The law list that LawModule provides (a new, empty list each time; the component scopes it).
 */
public final class LawListFactory implements Factory<List<Law>> {
    public static final LawListFactory INSTANCE = new LawListFactory();

    public static LawListFactory create() {
        return INSTANCE;
    }

    @Override
    public List<Law> get() {
        return LawModule.provideLawList();
    }
}
