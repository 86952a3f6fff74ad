/*
 * Shows a dialog that lists strings in a RecyclerView, reports the tapped row's position to an
 * ItemClickListener and then dismisses itself. The four-argument constructor stores the activity,
 * the listener and the initial items. onCreate inflates the layout, sizes and offsets the window,
 * then calls initRecyclerView to create the adapter. The adapter and every view holder read the
 * single shared items list. updateItems refills that list and notifies the adapter once the
 * adapter exists.
 */
package com.edu.dzxc.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.edu.dzxc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部列表对话框 - 使用RecyclerView实现
 */
public class BottomCirTraDialog extends Dialog {
  public TextAdapter adapter;
  /**
   * The list is refilled by copying, not replaced, so later changes to a caller's list do not show
   * up in the dialog.
   */
  public List<String> items = new ArrayList<>();
  /**
   * Only the four-argument constructor sets this; initRecyclerView uses it.
   */
  public Activity activity;
  /**
   * When this is null, rows ignore taps and the dialog stays open.
   */
  public ItemClickListener itemClickListener;

  /**
   * This constructor leaves activity and itemClickListener null and items empty.
   */
  public BottomCirTraDialog(@NonNull Context context) {
    super(context);
  }

  public BottomCirTraDialog(Activity acitivty, int styleId,
                              ItemClickListener itemClickListener,
                              List<String> items) {
    super(acitivty, styleId);
    this.activity = acitivty;
    this.itemClickListener = itemClickListener;
    // This runs before onCreate, so adapter is still null and only the list is filled.
    updateItems(items);

    setCanceledOnTouchOutside(true);
  }

  /** 获取屏幕信息 */
  public static DisplayMetrics getDisplayMetrics(Context cx) {
    DisplayMetrics dm = new DisplayMetrics();
    WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(dm);
    return dm;
  }

  /** 获取屏幕高度 */
  public static float getScreenHeight(Context context) {
    return getDisplayMetrics(context).heightPixels;
  }

  /** 初始化RecyclerView */
  public final void initRecyclerView() {
    adapter = new TextAdapter();
    RecyclerView recyclerView = findViewById(R.id.rv_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);
  }

  /** 更新列表数据 */
  public void updateItems(List<String> items) {
    // clear runs first, so passing this.items itself leaves the list empty.
    this.items.clear();
    this.items.addAll(items);
    // Before onCreate there is no adapter, and the new items are read when initRecyclerView
    // creates it.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  /** 更新列表数据（从数组） */
  public void updateItemsFromArray(String[] items) {
    // Arrays.asList only wraps the array, and updateItems copies its elements, so the array is not
    // kept.
    updateItems(Arrays.asList(items));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View dialogView = getLayoutInflater().inflate(R.layout.dialog_list, null);

    setContentView(dialogView,
            new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
    Window window = getWindow();
    window.setWindowAnimations(R.style.BottomDialogStyle);
    WindowManager.LayoutParams params = window.getAttributes();
    params.x = 0;
    // y gets the screen height in pixels as the window's vertical offset; on a 1920-pixel-tall
    // display that is 1920.
    params.y = (int) getScreenHeight(getContext());
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // Hands the edited attributes back to the dialog so the window picks up the new offset and
    // size.
    onWindowAttributesChanged(params);

    // This must come after setContentView, because findViewById for R.id.rv_list needs the
    // inflated layout.
    initRecyclerView();
  }

  /** RecyclerView适配器 */
  public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() {
      // The count reads the outer list live, so an updateItems followed by its notify shows the
      // new size.
      return BottomCirTraDialog.this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
      // The cast holds because onCreateViewHolder creates only MyViewHolder instances.
      MyViewHolder vh = (MyViewHolder) viewHolder;
      vh.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int type) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.item_text, parent, false);
      return new MyViewHolder(view);
    }
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements
          View.OnClickListener {
    /**
     * This is refreshed on every bind, so a recycled holder reports the row it currently shows.
     */
    public int position = 0;
    @BindView(R.id.tv_text)
    public TextView tvText;

    public MyViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
      itemView.setOnClickListener(this);
    }

    public void bind(int pos) {
      this.position = pos;
      tvText.setText(BottomCirTraDialog.this.items.get(pos));
    }

    @Override
    public void onClick(View v) {
      if (itemClickListener != null) {
        // No AdapterView exists here, so parent is null and the position is passed as both
        // position and id.
        itemClickListener.onItemClick(null, v, position, position);
        // The dialog dismisses only when a listener was notified.
        BottomCirTraDialog.this.dismiss();
      }
    }
  }

  /** 列表点击回调接口 */
  public interface ItemClickListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);
  }
}
