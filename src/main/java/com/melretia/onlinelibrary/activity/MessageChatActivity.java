/*
 * Runs a customer-service chat screen: it loads chat records from the server, turns each record
 * into a typed list item, and sends typed text, tapped suggestions, feedback, images and videos. A
 * main-looper Handler drives a polling loop. Each tick either reloads page 1 or only asks for the
 * unread count, depending on refreshState. It then queues a check that stops the loop when the
 * server reports no manual service. Scroll, send and banner actions change refreshState and re-arm
 * the loop. Picked media is handled on a worker thread that posts local previews back through the
 * same Handler, uploads the files, then sends the returned URLs as a message.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.daldero.library.net.entity.base.ApiEncryptPageResponse;
import com.melretia.onlinelibrary.Entities.ArtificialEntity;
import com.melretia.onlinelibrary.Entities.AutoAnswerEntity;
import com.melretia.onlinelibrary.Entities.ChatEntity;
import com.melretia.onlinelibrary.Entities.CommonAnswerEntity;
import com.melretia.onlinelibrary.Entities.DefaultChatEntity;
import com.melretia.onlinelibrary.Entities.MsgEntity;
import com.melretia.onlinelibrary.Entities.RobotUnknowAnswerEntity;
import com.melretia.onlinelibrary.Entities.SearchAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerAnswerEntity;
import com.melretia.onlinelibrary.Entities.ServerChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.ServerChatVideoEntity;
import com.melretia.onlinelibrary.Entities.StateChatEntity;
import com.melretia.onlinelibrary.Entities.UserChatPhotoEntity;
import com.melretia.onlinelibrary.Entities.UserChatVideoEntity;
import com.melretia.onlinelibrary.Entities.UserRequestEntity;
import com.melretia.onlinelibrary.Entities.VideoFileEntity;
import com.melretia.onlinelibrary.R;
import com.melretia.onlinelibrary.Utils.LogUtils;
import com.melretia.onlinelibrary.Utils.PageUtil;
import com.melretia.onlinelibrary.Utils.SoftKeyBoardUtils;
import com.melretia.onlinelibrary.Utils.StringUtils;
import com.melretia.onlinelibrary.Utils.ToastMyUtils;
import com.melretia.onlinelibrary.Utils.ToastUtils;
import com.melretia.onlinelibrary.binders.AutoItemBinder;
import com.melretia.onlinelibrary.binders.CommonItemBinder;
import com.melretia.onlinelibrary.binders.DefaultItemBinder;
import com.melretia.onlinelibrary.binders.RobotItemBinder;
import com.melretia.onlinelibrary.binders.SearchItemBinder;
import com.melretia.onlinelibrary.binders.ServerItemBinder;
import com.melretia.onlinelibrary.binders.ServerPhotoItemBinder;
import com.melretia.onlinelibrary.binders.ServerVideoItemBinder;
import com.melretia.onlinelibrary.binders.StateItemBinder;
import com.melretia.onlinelibrary.binders.UserItemBinder;
import com.melretia.onlinelibrary.binders.UserPhotoItemBinder;
import com.melretia.onlinelibrary.binders.UserVideoItemBinder;
import com.melretia.onlinelibrary.chatmanager.Chatcontants;
import com.melretia.onlinelibrary.dialog.SelectDialog;
import com.melretia.onlinelibrary.glide.GlideEngine;
import com.melretia.onlinelibrary.view.TitleBarChatView;

import com.rxjava.rxlife.RxLife;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rxhttp.wrapper.param.RxHttp;

/**
 * 聊天界面
 */
public class MessageChatActivity extends BaseActivity implements TitleBarChatView.TitleBarClickListener, View.OnClickListener {
    private TitleBarChatView titleBarChatView;
    private ImageView iv_select;
    private RecyclerView chatList;
    private TextView btnSend;
    private EditText etContent;
    private TextView moreMsg;
    /**
     * Page of chat records to request; 1 means the newest page, which replaces the list, and
     * higher values are older pages prepended by dealHistoryChats.
     */
    public int page = 1;

    /**
     * Set from PageUtil.isMore after each getChats response; a top-of-list scroll loads the next
     * page only while this is true.
     */
    public boolean isLoadMore = false;
    /**
     * Handler message codes: 0 runs one polling tick, 1 appends local media previews, 2 runs
     * checkState.
     */
    private final int DO_TIMING_REFRESH_LIST = 0;
    private final int DO_DEAL_PHOTO = 1;
    private final int DO_CHECK_RESULT = 2;

    /**
     * One adapter for every chat item kind; initView registers a binder and a Differ per entity
     * class, and items are chosen by their runtime class.
     */
    private BaseBinderAdapter binderAdapter = new BaseBinderAdapter();
    /**
     * Avatar attached to every user-side entity; it stays null when the launch intent carried an
     * empty avatar extra.
     */
    private String userAvartar;
    /**
     * Read in initView and handed to DefaultItemBinder; the same value is passed to
     * BrowserXingActivity when that item's callback fires.
     */
    private String wechatServer;
    /**
     * Polling mode: 0 and 1 make a tick reload page 1, 2 makes a tick only fetch the unread count,
     * and any other value makes a tick do neither.
     */
    private int refreshState = 0;
    /**
     * Last vertical delta from onScrolled; a positive value means the latest movement went toward
     * the end of the list.
     */
    private int scrollStateY = 0;
    /**
     * Created on first use and reused afterwards.
     */
    private SelectDialog selectDialog;
    /**
     * Runs on the main looper, so every message and posted runnable touches views on the UI
     * thread, including those sent from the media worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == DO_TIMING_REFRESH_LIST) {
                // Any other queued tick is dropped first, so only one 10 s chain stays alive
                // however many times the loop is re-armed.
                handler.removeMessages(DO_TIMING_REFRESH_LIST);
                // Example: after a send, refreshState is 0, so this tick resets page to 1 and
                // getChats replaces the list; if the user scrolled up (state 2), only the unread
                // count is fetched and the visible history is left alone.
                if (refreshState == 1 || refreshState == 0) {
                    page = 1;
                    getChats(1);
                    LogUtils.i("current state:" + refreshState + " 1");
                } else if (refreshState == 2) {
                    LogUtils.i("current state:" + refreshState + " 2");
                    getMessageCount();
                }
                // Re-arms the next tick in 10,000 ms and queues checkState in 2,000 ms. If
                // checkState sees no manual service, it removes this 10 s tick and the loop stops
                // until some action re-arms it.
                handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 10000L);
                handler.sendEmptyMessageDelayed(DO_CHECK_RESULT, 2000L);
            } else if (msg.what == DO_DEAL_PHOTO) {
                // Works on a copy of the adapter data so setDiffNewData receives a list separate
                // from the one it currently shows.
                List<Object> dataList = new ArrayList<>(binderAdapter.getData());
                String imagePath = (String) msg.obj;
                // arg1 0 carries image paths joined by "&", and arg1 1 carries a single video
                // path.
                if (msg.arg1 == 0) {
                    LogUtils.i("current imagePath:" + imagePath);
                    List<String> picPath;
                    // Example: "p1&p2" becomes ["p1", "p2"] and adds two photo items with ids 0
                    // and 1; a path with no "&" adds one item.
                    if (imagePath.contains("&")) {
                        picPath = Arrays.asList(imagePath.split("&"));
                    } else {
                        picPath = new ArrayList<>();
                        picPath.add(imagePath);
                    }
                    addPhotoEntity(picPath, dataList);
                } else {
                    // Local preview with id 0 and the literal "local" in the slot where server
                    // records carry their create time; the next page-1 reload replaces it with the
                    // server's list.
                    dataList.add(new UserChatVideoEntity(0, imagePath, "local", userAvartar));
                }
                binderAdapter.setDiffNewData(dataList);
                listScrollBottom();
            }else if(msg.what == DO_CHECK_RESULT){
                checkState();
            }
        }
    };

    /**
     * Opens the chat with polling started from initData. The avatar and server extras are read
     * under the same keys that initData and initView use.
     */
    public static void actionStart(Activity activity, String avatarUrl, String wxServer) {
        Intent intent = new Intent(activity, MessageChatActivity.class);
        intent.putExtra("user_avatar_url", avatarUrl);
        intent.putExtra("user_wx_server", wxServer);
        activity.startActivity(intent);
    }

    /**
     * Same as actionStart but adds feedback text, which initData sends as a type 5 message instead
     * of starting the poll directly.
     */
    public static void actionStartFeedBack(Activity activity, String feedbackContent, String avatarUrl, String wxServer) {
        Intent intent = new Intent(activity, MessageChatActivity.class);
        intent.putExtra("message_feedback_content", feedbackContent);
        intent.putExtra("user_avatar_url", avatarUrl);
        intent.putExtra("user_wx_server", wxServer);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public void initData() {
        String feedbackContent = getIntent().getStringExtra("message_feedback_content");
        String avartar = getIntent().getStringExtra("user_avatar_url");
        // Keeps userAvartar unchanged when the extra is missing or empty, so entities built later
        // get whatever the field already holds.
        if (!TextUtils.isEmpty(avartar)) {
            userAvartar = avartar;
        }
        // Without feedback, the first polling tick runs after 100 ms. With feedback, the send's
        // success or failure callback schedules that tick instead.
        if (TextUtils.isEmpty(feedbackContent)) {
            page = 1;
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
        } else {
            sendData(5, feedbackContent);
        }
    }

    @Override
    public void initView() {
        // Read before the binders are registered, because DefaultItemBinder receives this value at
        // construction.
        wechatServer = getIntent().getStringExtra("user_wx_server");
        titleBarChatView = findViewById(R.id.title_bar);
        iv_select = findViewById(R.id.iv_select);
        chatList = findViewById(R.id.rlv_chat_list);
        btnSend = findViewById(R.id.btn_send);
        etContent = findViewById(R.id.et_content);
        moreMsg = findViewById(R.id.tv_new_msg);
        iv_select.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        moreMsg.setOnClickListener(this);
        titleBarChatView.setTitleBarClickListener(new TitleBarChatView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                onBack();
            }

            @Override
            public void rightClick() {

            }
        });
        // Each registration pairs an entity class with the binder that draws it and the Differ
        // that setDiffNewData uses to compare old and new items of that class.
        binderAdapter.addItemBinder(StateChatEntity.class, new StateItemBinder(), new StateItemBinder.Differ());
        binderAdapter.addItemBinder(DefaultChatEntity.class, new DefaultItemBinder(wechatServer, new DefaultItemBinder.ZingCallback() {
            @Override
            public void onZing() {
                BrowserXingActivity.actionStart(MessageChatActivity.this, wechatServer, "联系微信客服");
            }
        }), new DefaultItemBinder.Differ());
        // Tapping a suggestion sends its text as a type 1 message.
        binderAdapter.addItemBinder(CommonAnswerEntity.class, new CommonItemBinder(new CommonItemBinder.TvItemClick() {

            @Override
            public void onTvClick(String text) {
                sendData(1, text);
            }
        }), new CommonItemBinder.Differ());
        // Suggestion taps send type 1, and the manual-service action sends the manual-service
        // request text as type 2.
        binderAdapter.addItemBinder(SearchAnswerEntity.class, new SearchItemBinder(new SearchItemBinder.TvItemClick() {
            @Override
            public void onTvClick(String text) {
                sendData(1, text);
            }

            @Override
            public void onServer() {
                sendData(2, "人工服务");
            }
        }), new SearchItemBinder.Differ());
        binderAdapter.addItemBinder(AutoAnswerEntity.class, new AutoItemBinder(autoCallback), new AutoItemBinder.Differ());
        binderAdapter.addItemBinder(UserRequestEntity.class, new UserItemBinder(), new UserItemBinder.Differ());
        binderAdapter.addItemBinder(RobotUnknowAnswerEntity.class, new RobotItemBinder(humenServer), new RobotItemBinder.Differ());
        binderAdapter.addItemBinder(UserChatPhotoEntity.class, new UserPhotoItemBinder(this), new UserPhotoItemBinder.Differ());
        binderAdapter.addItemBinder(ServerChatPhotoEntity.class, new ServerPhotoItemBinder(this), new ServerPhotoItemBinder.Differ());
        binderAdapter.addItemBinder(UserChatVideoEntity.class, new UserVideoItemBinder(this), new UserVideoItemBinder.Differ());
        binderAdapter.addItemBinder(ServerChatVideoEntity.class, new ServerVideoItemBinder(this), new ServerVideoItemBinder.Differ());
        binderAdapter.addItemBinder(ServerAnswerEntity.class, new ServerItemBinder(), new ServerItemBinder.Differ());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(linearLayoutManager);
        chatList.setAdapter(binderAdapter);
        // Sets refreshState from the list position whenever the scroll state changes; newState 0
        // is idle.
        chatList.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.i("current change newState:" + newState);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                LogUtils.i("current check:" + ((totalItemCount - lastVisibleItemPosition) == 1) + "\t" + (newState == 0) + " \t" + (scrollStateY > 0));
                // canScrollVertically(-1) is false only at the very top. Reaching the top while
                // idle switches polling to unread-count mode and requests the next older page, or
                // shows a toast when the last response said there are no more.
                if (!chatList.canScrollVertically(-1) && newState == 0) {
                    refreshState = 2;
                    if (isLoadMore) {
                        // Pre-increments the field, so getChats sees page greater than 1 and its
                        // response is prepended as history.
                        getChats(++page);
                    } else {
                        ToastMyUtils.showShortToast(MessageChatActivity.this, "没有更多记录");
                    }
                } else if (lastVisibleItemPosition < totalItemCount && (totalItemCount - lastVisibleItemPosition) > 6) {
                    LogUtils.i("current to getmessage");
                    refreshState = 2;
                } else if ((totalItemCount - lastVisibleItemPosition) == 1 && newState == 0 && scrollStateY > 0 && moreMsg.getVisibility() == View.VISIBLE) {
                    LogUtils.i("current to refresh now" + (totalItemCount - lastVisibleItemPosition));
                    refreshState = 1;
                    if (moreMsg.getVisibility() == View.VISIBLE) {
                        LogUtils.i("current msg gone");
                        moreMsg.setVisibility(View.GONE);
                    }
                    handler.removeMessages(DO_TIMING_REFRESH_LIST);
                    handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100L);
                } else {
                    LogUtils.i("current to refresh");
                    refreshState = 1;
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollStateY = dy;
                // A negative dy moves toward older messages; the keyboard is closed then.
                if (dy < 0) {
                    SoftKeyBoardUtils.closeKeybord(etContent, mActivity);
                }
            }
        });
        // Showing the keyboard shrinks the visible area, so the list is scrolled back to its last
        // item.
        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                LogUtils.i("current keyBoardHide");
            }

            @Override
            public void keyBoardShow(int height) {
                LogUtils.i("current keyBoardShow");
                listScrollBottom();
            }
        });
    }

    /**
     * 检测是否在人工状态
     */
    private void checkState() {
        // Polls the manual-service flag. Any value other than 1 sets refreshState to 0 and cancels
        // the pending tick, which ends the polling loop. A value of 1 or a failed request leaves
        // the loop running.
        RxHttp.postEncryptJson("api/customer/getIsArtificial").asEncryptResponse(ArtificialEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ArtificialEntity>() { // Consumer，成功回调
                    @Override
                    public void accept(ArtificialEntity mResult) {
                        LogUtils.i("current send ok" + mResult.getIsArtificial());
                        if (mResult.getIsArtificial() != 1) {
                            refreshState = 0;
                            handler.removeMessages(DO_TIMING_REFRESH_LIST);
                        }
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * Maps one page of server records to list items by contentType (1 text, 2 photo, 3 video),
     * then userType, then type. Records with unmatched codes are dropped. The result becomes the
     * whole list, so prepended history and local previews disappear on every page-1 reload.
     */
    private void dealChats(List<ChatEntity> data) {
        LogUtils.i("current deal size:" + data.size());
        List<Object> dataDeal = new ArrayList<>();
        for (ChatEntity chatEntity : data) {
            if (chatEntity.getContentType() == 1) {
                if (chatEntity.getUserType() == 1) {
                    dataDeal.add(new UserRequestEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else if (chatEntity.getUserType() == 2) {
                    if (chatEntity.getType() == 3) {
                        dataDeal.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    }
                } else if (chatEntity.getUserType() == 3) {
                    if (chatEntity.getType() == 1) {
                        // Type 1 content must split into at least three "&"-separated parts; for
                        // example "a&b&c" fills the three fields, while "a&b" adds nothing.
                        String[] str = chatEntity.getContent().split("&");
                        if (str.length >= 3) {
                            dataDeal.add(new DefaultChatEntity(chatEntity.getId(),
                                    str[0], str[1], str[2],
                                    chatEntity.getCreateTime()));
                        }
                    } else if (chatEntity.getType() == 2) {
                        dataDeal.add(new CommonAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 8) {
                        dataDeal.add(new AutoAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getAppProblemReplyId()));
                    } else if (chatEntity.getType() == 7) {
                        dataDeal.add(new RobotUnknowAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 6) {
                        dataDeal.add(new StateChatEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 4) {
                        dataDeal.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 5) {
                        dataDeal.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 9) {
                        dataDeal.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 10) {
                        dataDeal.add(new SearchAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    }
                }
            } else if (chatEntity.getContentType() == 2) {
                if (chatEntity.getUserType() == 1) {
                    dataDeal.add(new UserChatPhotoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else if (chatEntity.getUserType() == 2) {
                    dataDeal.add(new ServerChatPhotoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(),
                            chatEntity.getUserType()));
                }
            } else if (chatEntity.getContentType() == 3) {
                if (chatEntity.getUserType() == 1) {
                    dataDeal.add(new UserChatVideoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else {
                    dataDeal.add(new ServerChatVideoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(),
                            chatEntity.getUserType()));
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> lastdata = new ArrayList<>(binderAdapter.getData());
                // An empty list takes setList for the first fill; a non-empty one goes through the
                // diff so unchanged items keep their positions.
                if (lastdata.size() > 0) {
                    binderAdapter.setDiffNewData(dataDeal);
                } else {
                    binderAdapter.setList(dataDeal);
                }
                LogUtils.i("current position:" + (binderAdapter.getData().size() - 1));
                listScrollBottom();
            }
        });
    }

    /**
     * Builds items from an older page with the type rules shown below and inserts them at index 0
     * ahead of what is already shown. No scroll follows, so the user's position is kept while
     * older messages appear above.
     */
    private void dealHistoryChats(List<ChatEntity> data) {
        LogUtils.i("current page:" + page);
        List<Object> dataHistory = new ArrayList<>();
        for (ChatEntity chatEntity : data) {
            if (chatEntity.getContentType() == 1) {
                if (chatEntity.getUserType() == 1) {
                    dataHistory.add(new UserRequestEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else if (chatEntity.getUserType() == 2) {
                    if (chatEntity.getType() == 3) {
                        dataHistory.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    }
                } else if (chatEntity.getUserType() == 3) {
                    if (chatEntity.getType() == 1) {
                        String[] str = chatEntity.getContent().split("&");
                        if (str.length >= 3) {
                            dataHistory.add(new DefaultChatEntity(chatEntity.getId(),
                                    str[0], str[1], str[2],
                                    chatEntity.getCreateTime()));
                        }
                    } else if (chatEntity.getType() == 2) {
                        dataHistory.add(new CommonAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 8) {
                        dataHistory.add(new AutoAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(), chatEntity.getAppProblemReplyId()));
                    } else if (chatEntity.getType() == 7) {
                        dataHistory.add(new RobotUnknowAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 6) {
                        dataHistory.add(new StateChatEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    } else if (chatEntity.getType() == 4) {
                        dataHistory.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 9) {
                        dataHistory.add(new ServerAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime(),
                                chatEntity.getUserType()));
                    } else if (chatEntity.getType() == 10) {
                        dataHistory.add(new SearchAnswerEntity(chatEntity.getId(),
                                chatEntity.getContent(), chatEntity.getCreateTime()));
                    }
                }
            } else if (chatEntity.getContentType() == 2) {
                if (chatEntity.getUserType() == 1) {
                    dataHistory.add(new UserChatPhotoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else {
                    dataHistory.add(new ServerChatPhotoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(),
                            chatEntity.getUserType()));
                }
            } else if (chatEntity.getContentType() == 3) {
                if (chatEntity.getUserType() == 1) {
                    dataHistory.add(new UserChatVideoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(), userAvartar));
                } else {
                    dataHistory.add(new ServerChatVideoEntity(chatEntity.getId(),
                            chatEntity.getContent(), chatEntity.getCreateTime(),
                            chatEntity.getUserType()));
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<Object> lastData = new ArrayList<>(binderAdapter.getData());
                lastData.addAll(0, dataHistory);
                LogUtils.i("current dif size:" + lastData.size());
                binderAdapter.setDiffNewData(lastData);
            }
        });
    }

    /**
     * Scrolls to the last position 200 ms later, reading the item count when the runnable runs
     * rather than when it is posted. Because it is posted on the handler, onDestroy's clear
     * cancels it.
     */
    private void listScrollBottom() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatList.scrollToPosition(binderAdapter.getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * Sends the manual-service request. The send is asynchronous, so this 5,000 ms tick is queued
     * first; sendData's success or failure later replaces it with a 100 ms tick.
     */
    private RobotItemBinder.HumenServer humenServer = new RobotItemBinder.HumenServer() {
        @Override
        public void openHumenserver() {
            sendData(2, "人工服务");
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
        }
    };

    /**
     * Callbacks from automatic-answer items: one asks for manual service, the other reports the
     * answer resolved it.
     */
    private AutoItemBinder.AutoCallback autoCallback = new AutoItemBinder.AutoCallback() {
        @Override
        public void humenServer() {
            sendData(2, "人工服务");
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
        }

        @Override
        public void resolved(String appProblemReplyId) {
            ToastUtils.toast("感谢您的反馈！", MessageChatActivity.this);
            modifyState(3, appProblemReplyId);
        }
    };

    /**
     * 获取历史记录和正在聊天的记录
     *
     * @param page 页码
     */
    private void getChats(int page) {
        // Sends the parameter as the page number, but the success path branches on the field page.
        // Callers keep the two equal: handler ticks set the field to 1 before calling with 1, and
        // the scroll listener increments the field and passes the result.
        RxHttp.postEncryptJson("api/customer/getUserChatList")
                .add("page", page)
                .asEncryptPageResponse(ChatEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<ApiEncryptPageResponse<ChatEntity>>() { // Consumer，成功回调
                    @Override
                    public void accept(ApiEncryptPageResponse<ChatEntity> persons) {
                        LogUtils.i("current chats:" + persons.getEncryptData().size());
                        if (MessageChatActivity.this.page == 1) {
                            dealChats(persons.getEncryptData());
                        } else {
                            dealHistoryChats(persons.getEncryptData());
                        }
                        // Computed after the items are handed off, so the next top-of-list scroll
                        // sees the latest paging state.
                        isLoadMore = PageUtil.isMore(persons.getPageInfo(), MessageChatActivity.this.page);
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }


    /**
     * Reports a service status change. On success only type 1 restarts polling after 5,000 ms, and
     * failures are ignored.
     */
    private void modifyState(int type, String appProblemReplyId) {
        RxHttp.postEncryptJson("api/customer/upUserServiceStatus")
                .add("type", type)
                .add("appProblemReplyId", appProblemReplyId)
                .asEncryptResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<String>() { // Consumer，成功回调
                    @Override
                    public void accept(String mResult) {
                        if (type == 1) {
                            handler.removeMessages(DO_TIMING_REFRESH_LIST);
                            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
                        }
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select) {
            showSelectDialog();
        } else if (v.getId() == R.id.btn_send) {
            // Empty text is ignored. Otherwise the trimmed text is sent as type 2, the box is
            // cleared, and a 5,000 ms tick is queued until sendData's callback replaces it with a
            // 100 ms one.
            if (!TextUtils.isEmpty(etContent.getText())) {
                sendData(2, etContent.getText().toString().trim());
                etContent.setText("");
                handler.removeMessages(DO_TIMING_REFRESH_LIST);
                handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 5000);
            }
        } else if (v.getId() == R.id.tv_new_msg) {
            // Tapping the new-message banner hides it and reloads page 1 after 100 ms.
            refreshState = 1;
            if (moreMsg.getVisibility() == View.VISIBLE) {
                LogUtils.i("current msg gone");
                moreMsg.setVisibility(View.GONE);
            }
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100L);
        }
    }

    private void onBack() {
        // Hides the keyboard for etContent before the screen finishes.
        SoftKeyBoardUtils.closeKeybord(etContent, this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending message and runnable on the shared handler, including the
        // self-rescheduling 10 s tick, queued checks, previews, delayed scrolls and the banner
        // reveal. Without it the tick would keep posting itself after the screen closed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history paging position is kept, because the history shown in the list is kept too.
    }

    /**
     * Types seen here: 1 tapped suggestion, 2 typed text or manual-service request, 3 uploaded
     * image URLs joined by "&", 4 uploaded video URL, 5 feedback text. Every send resets
     * refreshState to 0 and, on success, reloads page 1 after 100 ms. A failed send shows a toast
     * and also reloads page 1 after 100 ms.
     */
    private void sendData(int type, String content) {
        // Set before the request, so a tick that fires while the send is in flight reloads page 1
        // instead of only counting unread messages.
        refreshState = 0;
        RxHttp.postEncryptJson("api/customer/userSendMsg")
                .add("type", type)
                .add("content", content)
                .asEncryptResponse(String.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<String>() { // Consumer，成功回调
                    @Override
                    public void accept(String mResult) {
                        LogUtils.i("current send ok");
                        // Resetting the field makes the coming getChats response go through
                        // dealChats even if history paging had advanced it.
                        page = 1;
                        handler.removeMessages(DO_TIMING_REFRESH_LIST);
                        handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100);
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.i("current send fa:" + throwable.getMessage());
                        ToastUtils.toast("发送失败，请重试", MessageChatActivity.this);
                        resetPageAndRefresh();
                    }
                });
    }

    /**
     * Reveals the new-message banner 100 ms later through the handler, so onDestroy's clear also
     * cancels a pending reveal.
     */
    private void showMegAlter() {
        LogUtils.i("current msg show");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moreMsg.setVisibility(View.VISIBLE);
            }
        }, 100L);
    }

    /**
     * 获取未读信息
     */
    private void getMessageCount() {
        RxHttp.postEncryptJson("api/customer/getNoReadCount")
                .asEncryptResponse(MsgEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<MsgEntity>() { // Consumer，成功回调
                    @Override
                    public void accept(MsgEntity mResult) {
                        LogUtils.i("current msg:" + mResult.getMsgCount() + " state:" + refreshState);
                        // The banner shows only while state is still 2 when the response arrives.
                        // If the user has returned to the bottom in the meantime, the count is
                        // ignored.
                        if (Integer.parseInt(mResult.getMsgCount()) > 0 && refreshState == 2) {
                            showMegAlter();
                        }
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * 显示图片和视频选择弹窗
     */
    private void showSelectDialog() {
        // The dialog is created once, but its click listener is set again on every call.
        if (selectDialog == null) {
            selectDialog = new SelectDialog(this, R.layout.dialog_photo_video_select,
                    new int[]{R.id.photograph, R.id.album_select, R.id.cancel});
        }
        selectDialog.setOnCenterItemClickListener(new SelectDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(SelectDialog dialog, View view) {
                int id = view.getId();
                // The photograph button opens image picking (isPic true), the album button opens
                // video picking, and the cancel button only dismisses the dialog.
                if (id == R.id.photograph || id == R.id.album_select) {
                    //检查读写权限是否被授予了
                    if (!XXPermissions.isGranted(MessageChatActivity.this, Chatcontants.SD_PERMISSIONS)) {
                        new XPopup.Builder(MessageChatActivity.this).
                                asConfirm(Chatcontants.SD_PERMISSION_TITLE, Chatcontants.SD_PERMISSION_CONTENT, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        goToGallery(id == R.id.photograph);
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        selectDialog.dismiss();
                                    }
                                })
                                .show();
                        // Returning here skips the dismiss below, so the select dialog stays up
                        // behind the popup until cancel dismisses it.
                        return;
                    } else {
                        goToGallery(id == R.id.photograph);
                    }
                }
                selectDialog.dismiss();
            }
        });
        selectDialog.showDialog(Gravity.BOTTOM);
    }

    private void goToGallery(boolean isPic) {
        // Images allow multiple selection up to 3 files; videos allow one. The camera entry is
        // hidden, and request code 188 must match the case in onActivityResult.
        PictureSelector.create(this)
                .openGallery(isPic ? SelectMimeType.ofImage() : SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.Companion.getInstance())
                .isDisplayCamera(false)
                .setSelectionMode(isPic ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                .setMaxSelectNum(isPic ? 3 : 1)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    LogUtils.i("current pics:" + selectList.size());
                    if (selectList != null && selectList.size() > 0) {
                        // Media processing runs on a new thread. It returns to the UI through the
                        // handler, runOnUiThread and the main-thread upload callbacks.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                dealPicAndVideo(selectList);
                            }
                        }).start();
                    }
                    break;
            }
        }
    }

    /**
     * Sorts picked media into one preview and upload path. lastImageStatus ends as the kind of the
     * last item processed: 1 image, 0 video, or -1 when nothing was accepted. Images are joined by
     * "&" for the preview and uploaded together. A video is previewed at once and uploaded alone.
     */
    private void dealPicAndVideo(List<LocalMedia> selectList) {
        List<File> files = new ArrayList<>();
        StringBuilder picPath = new StringBuilder();
        int lastImageStatus = -1;
        for (int i = 0; i < selectList.size(); i++) {
            String path = selectList.get(i).getRealPath();
            // Uses the real path when present and falls back to getPath otherwise.
            if (StringUtils.isEmpty(path)) {
                path = selectList.get(i).getPath();
            }
            String mimeType = selectList.get(i).getMimeType();
            long fileSize = selectList.get(i).getSize();
            long videoSize = selectList.get(i).getDuration();
            LogUtils.i("current pic path:" + path + " mimeType:" + mimeType + " size:" + fileSize);
            if (mimeType.startsWith("video")) {
                // Limits are 50 * 1024 * 1024 = 52,428,800 bytes and a duration of 300 * 1000 =
                // 300,000. For example, a 60 MB video (62,914,560 bytes) shows the toast, and the
                // break stops the loop before a preview or upload is queued.
                if (fileSize > 50 * 1024 * 1024 || videoSize > 300 * 1000) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("超过50M、5分钟以上视频暂不支持发送", MessageChatActivity.this);
                        }
                    });
                    break;
                }
                // The video preview is posted before the upload, so it appears at once.
                lastImageStatus = 0;
                Message msg = handler.obtainMessage();
                msg.what = DO_DEAL_PHOTO;
                msg.arg1 = 1;
                msg.obj = path;
                handler.sendMessage(msg);
                files.add(new File(path));
            } else {
                lastImageStatus = 1;
                // Items with an empty path are skipped. The "&" separator is added only before
                // another item, so three images give "p1&p2&p3".
                if (!TextUtils.isEmpty(path)) {
                    picPath.append(path);
                    if (i < selectList.size() - 1) {
                        picPath.append("&");
                    }
                    files.add(new File(path));
                }
            }
        }
        if (lastImageStatus == 1) {
            // Removing the pending tick keeps a page-1 reload from replacing the local previews
            // before the upload finishes.
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            Message msg = handler.obtainMessage();
            msg.what = DO_DEAL_PHOTO;
            msg.arg1 = 0;
            msg.obj = picPath.toString().trim();
            handler.sendMessage(msg);
            // All image files go up in one request. The returned URLs are joined by "&" in server
            // order and sent as type 3, and a failure resets paging and reloads.
            sendImages(files, new VideoCallback<List<String>>() {
                @Override
                public void sendSuccess(List<String> path) {
                    StringBuilder sendPicPath = new StringBuilder();
                    for (int i = 0; i < path.size(); i++) {
                        sendPicPath.append(path.get(i));
                        if (i < path.size() - 1) {
                            sendPicPath.append("&");
                        }
                    }
                    sendData(3, sendPicPath.toString().trim());
                }

                @Override
                public void sendFailed(String err) {
                    resetPageAndRefresh();
                }
            });
        } else if (lastImageStatus == 0) {
            // Same as the image branch: no tick runs until the upload's callback schedules one.
            handler.removeMessages(DO_TIMING_REFRESH_LIST);
            if (files.size() > 0) {
                // Only the first file is uploaded, and its returned URL is sent as type 4.
                sendVideo(files.get(0), new VideoCallback<String>() {
                    @Override
                    public void sendSuccess(String path) {
                        LogUtils.i("current sendvideo:" + path);
                        sendData(4, path);
                    }

                    @Override
                    public void sendFailed(String err) {
                        resetPageAndRefresh();
                    }
                });
            }
        }
    }

    /**
     * Shared failure path: it returns paging to page 1 and replaces any pending tick with one in
     * 100 ms, so the list reloads from the server.
     */
    private void resetPageAndRefresh() {
        page = 1;
        handler.removeMessages(DO_TIMING_REFRESH_LIST);
        handler.sendEmptyMessageDelayed(DO_TIMING_REFRESH_LIST, 100L);
    }


    /**
     * Result callback for uploads: T is List<String> for image URLs and String for a video URL.
     * sendFailed receives the throwable's message.
     */
    public interface VideoCallback<T> {
        void sendSuccess(T pojo);

        void sendFailed(String errorMsg);
    }

    /**
     * Gives the previews ids 0, 1, 2 by position, the literal "local" in the create-time slot, and
     * the current user avatar.
     */
    private void addPhotoEntity(List<String> imagePath, List<Object> dataList) {
        for (int i = 0; i < imagePath.size(); i++) {
            String path = imagePath.get(i);
            dataList.add(new UserChatPhotoEntity(i, path, "local", userAvartar));
        }
    }

    private void sendImages(List<File> files, VideoCallback<List<String>> callback) {
        // Sends every file under the form field "imageFile" and expects a string array of URLs
        // back.
        RxHttp.postForm("api/customer/getImageFileUrl")
                .addFiles("imageFile", files)
                .asResponse(String[].class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<String[]>() { // Consumer，成功回调
                    @Override
                    public void accept(String[] result) {
                        if (callback != null) {
                            LogUtils.i("current uplaodImage success:" + result.length);
                            callback.sendSuccess(Arrays.asList(result));
                        }
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                        if (callback != null) {
                            LogUtils.i("current uplaodImage fa:" + throwable.getMessage());
                            callback.sendFailed(throwable.getMessage());
                        }
                    }
                });
    }

    private void sendVideo(File file, VideoCallback<String> videoCallback) {
        LogUtils.i("current filePath:" + file);
        // Sends the file under the form field "videoFile". The URL passed on is taken from
        // VideoFileEntity.getVideoFileUrl.
        RxHttp.postForm("api/customer/getVideoFileUrl")
                .addFile("videoFile", file)
                .asResponse(VideoFileEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(new Consumer<VideoFileEntity>() { // Consumer，成功回调
                    @Override
                    public void accept(VideoFileEntity result) {
                        if (videoCallback != null) {
                            LogUtils.i("current uplaodVideo success:" + result.getVideoFileUrl());
                            videoCallback.sendSuccess(result.getVideoFileUrl());
                        }
                    }
                }, new Consumer<Throwable>() { // 失败回调
                    @Override
                    public void accept(Throwable throwable) {
                        if (videoCallback != null) {
                            LogUtils.i("current uplaodVideo fa:" + throwable.getMessage());
                            videoCallback.sendFailed(throwable.getMessage());
                        }
                    }
                });
    }

}
