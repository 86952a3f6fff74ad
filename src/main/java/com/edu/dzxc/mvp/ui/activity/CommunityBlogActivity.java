/*
 * Shows a single community post with a paged list of comments, plays the post's video inline in a
 * list row, and lets the user write comments or replies in a bottom dialog. initData reads the
 * blog id, builds one shared VideoView and its controller, wires pull-to-refresh and load-more,
 * then asks the presenter for the post; showBlogDetail builds the adapter and requests the first
 * comment page, which comes back through showCommentList and setLoadMoreEnabled. playingPosition
 * and resumePosition record which row holds the player, so onPause releases it and onResume can
 * restart it. A comment sent from the dialog comes back through showComment, which either patches
 * one row or reloads the list.
 */
package com.edu.dzxc.mvp.ui.activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.result.ResultBlogBean;
import com.edu.dzxc.mvp.model.entity.result.ResultCommentBean;
import com.edu.dzxc.mvp.presenter.CommunityPresenter;
import com.edu.dzxc.mvp.ui.widget.PortraitWhenFullScreenController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.DaggerCommunityComponent;
import unnamed.BlogContract2;
import unnamed.CommunityBlogAdapter;
import unnamed.KeyboardUtils;
import unnamed.StatusBarUtils;
import unnamed.UserPreferences;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CommunityBlogActivity extends BaseLoginActivity<CommunityPresenter> implements BlogContract2.View2, View.OnClickListener {
  @BindView(R.id.rv_message_list)
  public RecyclerView rvList;
  @BindView(R.id.smartRefreshLayout)
  public SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.tv_send_comment)
  public TextView tvSendComment;

  /**
   * Created only in showBlogDetail; showCommentList and showComment use it, so they assume the
   * post detail has already arrived.
   */
  public CommunityBlogAdapter adapter;

  public String blogId;

  public ArrayList<String> pictures = new ArrayList<>();

  public StandardVideoController videoController;

  public VideoView videoView;

  public TitleView titleView;

  /**
   * startPlayAt uses this to find the row view for an adapter position.
   */
  public LinearLayoutManager layoutManager;

  //正在播放的视频
  public int playingPosition = -1;

  /**
   * Row to restart from onResume; the idle listener sets it and refresh resets it, with -1 meaning
   * nothing to resume.
   */
  public int resumePosition = -1;
  /**
   * Built on the first showCommentDialog call and reused afterwards.
   */
  public AlertDialog commentDialog;

  /**
   * startPlayAt reads its video url and showCommentList writes its comment count, so both need
   * showBlogDetail to have run first.
   */
  public ResultBlogBean.RecordsDTO blog;
  /**
   * Size of the most recent comment page, read by setLoadMoreEnabled.
   */
  private int lastPageSize = 0;
  /**
   * Stays null until the dialog is first built; showComment dereferences it.
   */
  public EditText commentInput;

  //父评论id
  public String parentCommentId = "0";

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    // Returns the layout id for the base class to inflate, after making the status bar translucent
    // and white.
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setColor(this, Color.WHITE, 0);
    return R.layout.act_community_blog;
  }

  //从回复界面返回后刷新数据
  public ActivityResultLauncher<Intent> refreshLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
              // Only a RESULT_OK return reloads comments from the first page; any other result
              // leaves the list as it is.
              if (result.getResultCode() == Activity.RESULT_OK) {
                refresh(true);
              }
            }
          });

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The id is passed unchanged to every presenter call, including when the extra is absent.
    blogId = getIntent().getStringExtra("blogId");

    videoView = new VideoView(getActivity());
    videoView.setOnStateChangeListener(
        new VideoView.SimpleOnStateChangeListener() {
          @Override
          public void onPlayStateChanged(int playState) {
            // When the player goes idle it is taken out of its row, the row it was in becomes
            // resumePosition, and a "showBigImg" event carrying the blog id is posted.
            if (playState == VideoView.STATE_IDLE) {
              removeViewFormParent(videoView);
              resumePosition = playingPosition;
              playingPosition = -1;

              //显示大图
              EventBus.getDefault().post(new MessageEvent(blogId), "showBigImg");
            }
          }
        });
    // Error, complete, gesture and title components are attached once here; each row's PrepareView
    // is added later in startPlayAt.
    videoController = new PortraitWhenFullScreenController(getActivity());
    ErrorView errorView = new ErrorView(getActivity());
    videoController.addControlComponent(errorView);

    CompleteView completeView = new CompleteView(getActivity());
    videoController.addControlComponent(completeView);

    GestureView gestureView = new GestureView(getActivity());
    videoController.addControlComponent(gestureView);
    titleView = new TitleView(getActivity());
    videoController.addControlComponent(titleView);
    //根据屏幕方向自动进入/退出全屏
    videoController.setEnableOrientation(true);

    videoView.setVideoController(videoController);

    layoutManager = new LinearLayoutManager(getActivity());
    rvList.setLayoutManager(layoutManager);

    rvList.addOnChildAttachStateChangeListener(
        new RecyclerView.OnChildAttachStateChangeListener() {
          @Override
          public void onChildViewAttachedToWindow(@NonNull View view) {
          }

          @Override
          public void onChildViewDetachedFromWindow(@NonNull View view) {
            // When a row holding the shared player scrolls out, playback is released; in full
            // screen the player keeps running even though its row has left the list.
            FrameLayout playerContainer = view.findViewById(R.id.player_container);
            if (playerContainer == null) {
              return;
            }

            View v = playerContainer.getChildAt(0);
                        if (v != null && v == videoView && !videoView.isFullScreen()) {
              releaseVideo();
            }
          }
        });

    tvSendComment = findViewById(R.id.tv_send_comment);
    // Tapping the send bar opens the dialog for a top-level comment.
    findViewById(R.id.ll_send_comment).setOnClickListener(v -> onSendCommentClick(v));

    smartRefreshLayout.setOnRefreshListener(refreshLayout -> onSmartRefresh(refreshLayout));
    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onSmartLoadMore(refreshLayout));

    // The post itself arrives later through showBlogDetail.
    mPresenter.removeBlog(blogId);
    mPresenter.loadBlogDetail(blogId);
  }

  public void pauseVideo() {
    releaseVideo();
  }

  /**
   * Stops the player, leaves full screen, forces portrait and clears playingPosition;
   * resumePosition is not touched here.
   */
  public final void releaseVideo() {
    videoView.release();
    if (videoView.isFullScreen()) {
      videoView.stopFullScreen();
    }
    if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    playingPosition = -1;
  }

  public void resumePlayback() {
    if (resumePosition == -1) {
      return;
    }
    startPlayAt(resumePosition);
  }

  /**
   * Plays blog.video inside the row at position. If that row is already playing, nothing happens;
   * if another row is playing, it is released first. When the row is not laid out,
   * findViewByPosition gives null and the method returns after setting the url, so playingPosition
   * keeps its old value. The row's tag must be a BlogViewHolder.
   */
  public void startPlayAt(int position) {
    if (playingPosition == position) {
      return;
    }

    if (playingPosition != -1) {
      releaseVideo();
    }

    videoView.setUrl(blog.video);
        View item = layoutManager.findViewByPosition(position);
    if (item == null) {
      return;
    }

    CommunityBlogAdapter.BlogViewHolder holder = (CommunityBlogAdapter.BlogViewHolder) item.getTag();
    videoController.addControlComponent(holder.videoPlayer, true);

    // The player is detached from any earlier row and inserted at index 0, the child the detach
    // listener checks; registering it under "community" lets onDestroy release it.
    removeViewFormParent(videoView);
    holder.playerContainer.addView(videoView, 0);
    VideoViewManager.instance().add(videoView, "community");
    videoView.start();

    playingPosition = position;
  }

  /**
   * Only a FrameLayout parent is handled; with any other parent the view stays attached, and null
   * is ignored.
   */
  public static void removeViewFormParent(View v) {
    if (v == null) {
      return;
    }
    ViewParent parent = v.getParent();
    if (parent instanceof FrameLayout) {
      ((FrameLayout) parent).removeView(v);
    }
  }

  @Override
  public void showMessage(@NonNull String message) {
    // Message must be non-null; it is shown as a snackbar.
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  @Override
  public void showBlogDetail(ResultBlogBean.RecordsDTO blog) {
    // Each call replaces the adapter and its listener, then reloads comments from the first page.
    this.blog = blog;

    adapter = new CommunityBlogAdapter(blog, this);
    rvList.setAdapter(adapter);
    adapter.setListener(
        new CommunityBlogAdapter.CommunityActionListener() {
          @Override
          public void onVideoClick(PrepareView videoPlayer, ResultBlogBean.RecordsDTO blog, int position) {
            startPlayAt(position);
          }

          @Override
          public void onCommentLikeClick(ResultCommentBean.RecordsDTO comment, int position) {
            // Guests are sent to onOneKeyClick instead of liking; for other users the comment's
            // current isZan state goes to the presenter.
            if (UserPreferences.getInstance().isGuest()) {
              onOneKeyClick();
              return;
            }
                        mPresenter.setCommentLike(blogId, comment.getId(), comment.isZan);
          }

          @Override
          public void onCommentReplyClick(ResultCommentBean.RecordsDTO comment, int position) {
            showCommentDialog(comment, position);
          }

          // Opens the reply screen with the comment under "data"; a RESULT_OK return reloads the
          // list.
          @Override
          public void onCommentClick(ResultCommentBean.RecordsDTO comment) {
            Intent intent = new Intent(getActivity(), CommunityReplyActivity.class);
            intent.putExtra("data", comment);
            refreshLauncher.launch(intent);
          }
        });

    refresh(true);
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Injects mPresenter, which initData uses at once.
    DaggerCommunityComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public void setLoadMoreEnabled(boolean enabled) {
    // The enabled argument is not read; lastPageSize decides instead, so a page of 12 comments
    // shows no-more-data while a page of 30 keeps load-more open.
    if (smartRefreshLayout != null) {
      smartRefreshLayout.finishRefresh();
      // Load-more stays open only when the last page held 30 comments; a shorter page marks the
      // list as having no more data.
      if (lastPageSize != 30) {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        smartRefreshLayout.finishLoadMore();
      }
    }
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases every player registered under the "community" tag.
    VideoViewManager.instance().releaseByTag("community");
  }

  @Override
  public void onPause() {
    super.onPause();
    // Releases the player while the screen is hidden; onResume replays resumePosition if one is
    // set.
    pauseVideo();
  }

  @Override
  public void onResume() {
    super.onResume();
    resumePlayback();
  }

  @Override
  public void showCommentList(int count, List<ResultCommentBean.RecordsDTO> comments, boolean refresh) {
    // A null page counts as size 0. A refresh replaces the adapter's comments, while a load-more
    // appends to them.
    blog.commentsCount = count;
    lastPageSize = comments == null ? 0 : comments.size();
    if (refresh) {
      adapter.setComments(comments);
    } else {
      adapter.addComments(comments);
    }
  }

  @Override
  public void refresh(boolean clear) {
    // Clearing resumePosition stops a reloaded list from restarting the video at a stale row;
    // clear=true asks for the first page and false for the next one.
    resumePosition = -1;
    mPresenter.loadComments(blogId, null, clear);
  }

  private void onSmartRefresh(RefreshLayout refreshLayout) {
    refresh(true);
  }

  private void onSmartLoadMore(RefreshLayout refreshLayout) {
    refresh(false);
  }

  /**
   * The comment being replied to, or null for a top-level comment; replyPosition is the row
   * position the adapter passed with it.
   */
  public ResultCommentBean.RecordsDTO replyTarget;
  public int replyPosition = 0;

  @Override
  public void showComment(ResultCommentBean.RecordsDTO comment) {
    // Runs after a successful send: it empties the input and closes the dialog. A reply is put at
    // the front of its target's sons and row replyPosition + 1 is redrawn, while a top-level
    // comment reloads the whole list.
    commentInput.setText("");
    commentDialog.dismiss();

    if (replyTarget != null) {
      replyTarget.getSons().add(0, comment);
      adapter.notifyItemChanged(replyPosition + 1);
    } else {
      refresh(true);
    }
  }

  private void onSendCommentClick(View view) {
    // A null target with position -1 marks a top-level comment.
    showCommentDialog(null,-1);
  }

  public void showCommentDialog(ResultCommentBean.RecordsDTO comment, int position) {
    if (UserPreferences.getInstance().isGuest()) {
      onOneKeyClick();
      return;
    }
    // Guests never get here. The dialog and its listeners are built only once; the send button
    // reads parentCommentId when tapped, so it always uses the target set by the latest call.
    replyTarget = comment;
    replyPosition = position;

    if (commentDialog == null) {
      commentDialog = new AlertDialog.Builder(getActivity(), R.style.BottomDialogStyle).create();
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_comment, null);
      commentInput = view.findViewById(R.id.tv_comment);
      commentInput.setFocusable(true);
      commentInput.setFocusableInTouchMode(true);

      view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View widget) {
          // Empty input sends nothing; the author id comes from the stored user.
          if (commentInput.length() > 0) {
            String msg = commentInput.getText().toString();
                        mPresenter.replyComment(blogId, msg, parentCommentId, UserPreferences.getInstance().getUser().id);
          }
        }
      });

      commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          // On dismiss, the unsent text is copied to the send bar, and the next opening copies it
          // back into the input, so a draft survives closing the dialog.
          tvSendComment.setText(commentInput.getText().toString());
        }
      });
      commentDialog.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          // Focus and the soft keyboard are requested 100 ms after the dialog shows, with the
          // cursor placed at the end of the text.
          commentInput.postDelayed(new Runnable() {
            @Override
            public void run() {
              //设置可获得焦点
              commentInput.setFocusable(true);
              commentInput.requestFocus();
              //打开软件盘
              commentInput.setSelection(commentInput.length());
              KeyboardUtils.showSoftInput(CommunityBlogActivity.this.getActivity(), commentInput);
            }
          }, 100);
        }
      });
      commentDialog.setView(view);
    }

    String msg = tvSendComment.getText().toString();
    if (comment == null) {
      // "0" marks a top-level comment; a reply uses the target comment's id and a hint naming its
      // author.
      parentCommentId = "0";
      commentInput.setHint("写下你的评论~");
    } else {
      parentCommentId = comment.getId();
      commentInput.setHint(new SpanUtils().append("回复 ").setForegroundColor(0xFF999999).append(comment.userName + "：").create());
    }

    commentInput.setText(msg);

    commentDialog.show();
    // The window is adjusted after show(): clearing FLAG_ALT_FOCUSABLE_IM lets the input take the
    // soft keyboard, and the dialog sits at the bottom at full width.
    Window win = commentDialog.getWindow();

    win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    win.setGravity(Gravity.BOTTOM);

    WindowManager.LayoutParams lp = win.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    win.setAttributes(lp);
  }

  public void closeCommentDialog() {

  }
}
