/* Stand-in for CityPicker (com.zaaach.citypicker), not served: only what this app calls. */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * A city chooser dialog. Row 0 is the located city (tapping it while none is known asks the
 * listener to locate); the hot cities follow; a field at the top takes any other city name.
 * Position 0 is the located city, position i the (i-1)th hot city, and a typed name comes as
 * the position after the last hot city.
 */
public class CityPicker {
    private final Context context;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.requireActivity());
    }

    /** The dialog always uses the window's own animation. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        if (city != null) {
            locateState = LocateState.SUCCESS;
        }
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities != null ? cities : new ArrayList<HotCity>();
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Called when locating ends; refreshes the located row of a dialog that is showing. */
    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(rows());
        }
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (locateState == LocateState.SUCCESS && locatedCity != null && !TextUtils.isEmpty(locatedCity.getName())) {
            rows.add("当前定位：" + locatedCity.getName());
        } else if (locateState == LocateState.FAILURE) {
            rows.add("定位失败，点击重新定位");
        } else {
            rows.add("点击定位当前城市");
        }
        for (HotCity c : hotCities) {
            rows.add(c.getName());
        }
        return rows;
    }

    public void show() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        input.setHint("输入城市名");
        input.setSingleLine(true);
        root.addView(input);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows());
        list.setAdapter(adapter);
        root.addView(list);

        final boolean[] picked = {false};
        dialog = new AlertDialog.Builder(context)
                .setTitle("选择城市")
                .setView(root)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String name = input.getText().toString().trim();
                        if (!TextUtils.isEmpty(name)) {
                            picked[0] = true;
                            pick(hotCities.size() + 1, new City(name, "", ""));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (locateState == LocateState.SUCCESS && locatedCity != null) {
                        picked[0] = true;
                        dialog.dismiss();
                        pick(0, locatedCity);
                    } else {
                        locateState = LocateState.LOCATING;
                        adapter.clear();
                        adapter.addAll(rows());
                        if (listener != null) {
                            listener.onLocate();
                        }
                    }
                } else {
                    picked[0] = true;
                    dialog.dismiss();
                    pick(position, hotCities.get(position - 1));
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                adapter = null;
                if (!picked[0] && listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.show();
    }

    private void pick(int position, City city) {
        if (listener != null) {
            listener.onPick(position, city);
        }
    }
}
