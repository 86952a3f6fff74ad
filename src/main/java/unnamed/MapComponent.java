/*
 * Declares the map screens' component and its Builder: a caller sets the view and AppComponent,
 * calls build(), then passes a MapFragment or a MapPlaceChooseActivity to its matching inject
 * method.
 */
package unnamed;

import com.edu.dzxc.mvp.ui.activity.MapPlaceChooseActivity;
import com.edu.dzxc.mvp.ui.fragment.MapFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * Component of the map screens (MapFragment, MapPlaceChooseActivity); MapComponentImpl builds it.
 */
public interface MapComponent {
    void injectPlaceChooseActivity(MapPlaceChooseActivity placeChooseActivity);

    void injectMapFragment(MapFragment mapFragment);

    interface Builder {
        Builder view(MapContract.View view);

        Builder appComponent(AppComponent appComponent);

        MapComponent build();
    }
}
