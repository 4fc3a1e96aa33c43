/*
 * Base fragment that puts the subclass layout and a hidden timeout/error overlay into
 * fragment_base's view_content frame, wires an optional title bar, and defers data loading.
 * onCreateView builds the views and then calls initView and initEvent. lazyLoadData runs through
 * lazyLoad, either from onActivityCreated when the fragment is already marked visible, or from
 * setUserVisibleHint once the view exists. The class also keeps the attached context and host
 * listener, handles ErrorMessage codes, swaps content and overlay, and shows a submit dialog that
 * is closed on pause.
 */
package cn.cyroro.scanner.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.entity.EventMessage;
import cn.cyroro.scanner.http.ErrorMessage;
import cn.cyroro.scanner.widgets.ErrorCustomView;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.android.library.utils.ToastHelper;

import app.analytics.Navigator;
import app.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 公共基类
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /** 宿主回调 */
    public OnFragmentInteractionListener listener;

    /**
     * 标识fragment视图已经初始化完毕
     */
    private boolean isViewCreated;

    /**
     * 标记是否加载完数据
     */
    private boolean dataLoaded;


    /**
     * BaseView
     */
    public View rootView;

    /**
     * Set in onAttach and used for inflation, for the Activity cast in handleError and by
     * getHostContext. onDetach does not clear it.
     */
    public Context context;

    /**
     * 页码
     */
    public int pageNum = 1;

    /*
     *
     * SubmitDialog
     */
    private LoadingDialog submitDialog;

    public View contentView;

    /**
     * 错误视图
     */
    public ErrorCustomView errorView;

    public FrameLayout contentLayout;

    public View timeoutView;

    /**
     * titleBar
     */
    public TitleBarView titleBar;

    private Unbinder unbinder;
    /** 视图 binding */
    public VB binding;

    /**
     * Not called by the lifecycle directly; it runs only through lazyLoad.
     */
    public abstract void lazyLoadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // 无论转换是否成功，异常都在此处被吞掉
        try {
            // When the context implements OnFragmentInteractionListener it is stored as listener.
            // Otherwise the failed cast leaves listener at its previous value.
            listener = (OnFragmentInteractionListener) context;
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        } catch (Exception e) {
            return;
        }
    }

    // Fragment 与 Activity 关联回调
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The Activity overload repeats the same cast, but only below API 23.
        if (Build.VERSION.SDK_INT < 23) {
            // 无论转换是否成功，异常都在此处被吞掉
            try {
                listener = (OnFragmentInteractionListener) activity;
                throw new ClassCastException(activity.toString()
                        + " must implement OnFragmentInteractionListener");
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here, and onDestroy unregisters under the same isRegisterEventBus condition.
        if (isRegisterEventBus()) {
            registerEventBus(this);
        }
    }

    /**
     * 初始化视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container. The returned rootView is the view that findView
        // searches.
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        contentLayout = rootView.findViewById(R.id.view_content);
        // A binding assigned before this call supplies the content root. Otherwise getLayoutId()
        // is inflated and ButterKnife bound, with the Unbinder kept for onDestroyView.
        if (binding != null) {
            contentView = binding.getRoot();
            contentLayout.addView(contentView);
        } else {
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), contentLayout, false);
            unbinder = ButterKnife.bind(this, contentView);
            contentLayout.addView(contentView);
        }
        // initViews runs before initView so subclasses can use timeoutView, errorView and
        // titleBar. isViewCreated is set last, so a visibility change during these calls does not
        // start a load.
        initViews();
        initView();
        initEvent();
        isViewCreated = true;
        return rootView;
    }

    private void initViews() {
        if (getTimeoutView() == null) {//用户没有自定义加载布局
            timeoutView = LayoutInflater.from(context).inflate(R.layout.layout_timeout, contentLayout, false);
            errorView = timeoutView.findViewById(R.id.mErrorView);
            errorView.setReLoadListener(v -> onReloadClick());
        } else {
            timeoutView = getTimeoutView();
        }
        contentLayout.addView(timeoutView);
        timeoutView.setVisibility(View.GONE);

        // findView throws when the inflated views have no title_bar. The catch leaves titleBar
        // null in that case.
        try {
            titleBar = findView(R.id.title_bar);
            if (null != titleBar) {
                titleBar.setTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
                    @Override
                    public void leftClick() {
                        onLeftClick();
                    }

                    @Override
                    public void rightClick() {
                        onRightClick();
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    public void onLeftClick() {
        //TODO::子类重写
    }

    public void onRightClick() {
        //TODO::子类重写
    }

    /**
     * 触发点击刷新Button的事件
     */
    public void onReloadClick() {
        //TODO::子类重写
        showContentView();
    }

    /**
     * 获取错误布局，子类可重写此方法
     *
     * @return View
     */
    public View getTimeoutView() {
        return null;
    }

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * 初始化事件
     * 子类可自行选择是否实现
     */
    public void initEvent() {
        //TODO::子类实现
    }

    /**
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * dataLoaded is set before loading and never cleared, so the setUserVisibleHint path calls
     * lazyLoadData at most once per instance.
     */
    public void lazyLoad() {
        dataLoaded = true;
        lazyLoadData();
    }

    /***
     * 当 Fragment生成的视图被移除时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the layout path creates an unbinder; with a binding it stays null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            unregisterEventBus(this);
        }
    }

    public boolean isRegisterEventBus() {
        return false;
    }

    public void registerEventBus(Object event) {
        if (!isEventBusRegistered(event)) {
            EventBus.getDefault().register(event);
        }
    }

    public void unregisterEventBus(Object event) {
        if (isEventBusRegistered(event)) {
            EventBus.getDefault().unregister(event);
        }
    }

    public boolean isEventBusRegistered(Object event) {
        return EventBus.getDefault().isRegistered(event);
    }

    /**
     * 与 FragmentActivity关联回调
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads at once when the fragment is already marked visible. This path does not consult
        // dataLoaded.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /***
     * 当 Fragment被分离时调用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Only listener is cleared; context keeps the last attached host.
        listener = null;
    }


    /**
     * The Activity this fragment is attached to.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return context;
    }

    /**
     * 根据 id 获取 View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Searches rootView, so it works only after onCreateView has run. A missing id throws
        // IllegalArgumentException with the id in hex instead of returning null.
        View view = rootView.findViewById(id);
        if (view == null)
            throw new IllegalArgumentException("view 0x"
                    + Integer.toHexString(id) + " doesn't exist");
        return (T) view;
    }

    /**
     * 处理错误
     *
     * @param message
     */
    public void handleError(ErrorMessage message) {
        // message must be non-null. The toast appears for any non-empty text except with code
        // 1009.
        if (!BeanUtils.isEmpty(message.getMessage())) {
            if (1009 != message.getCode()) {
                ToastHelper.showDefaultToast(message.getMessage());
            }
        }
        // Codes 400001 and 1010 go to Navigator.onAuthError, which needs context to be an
        // Activity. Code 1009 instead posts EventMessage type 4 carrying the text.
        if ((400001 == message.getCode()) || (1010 == message.getCode())) {
            Navigator.onAuthError((Activity) context);
        } else if (1009 == message.getCode()) {
            EventBus.getDefault().post(new EventMessage<>(4, message.getMessage()));
        }
    }


    /**
     * 显示空布局
     */
    public void showEmptyView() {
        // Unlike the activity version, this takes no image and calls showTimeout, exactly like
        // showNetworkErrorView. errorView must exist.
        timeoutView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.showTimeout();
    }

    public void showContentView() {
        timeoutView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示无网络布局
     */
    public void showNetworkErrorView() {
        timeoutView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.showTimeout();
    }

    public void showLoading() {
        timeoutView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        errorView.showContent();
    }

    /**
     * 显示公共Submit加载弹框
     *
     * @param msg 描述
     */
    public void showSubmitDialog(String msg) {
        // Builds a new dialog from getActivity() on every call, so the fragment must be attached.
        // An empty msg uses a default loading text.
        submitDialog = new LoadingDialog(getActivity(), R.style.dialog_common_loading, StringUtils.isNotEmpty(msg) ? msg : "加载中...");
        submitDialog.show();
    }

    /**
     * 关闭SubmitDialog
     */
    public void dismissSubmitDialog() {
        // Dismisses but keeps the reference. onPause calls this, so a showing dialog closes
        // whenever the fragment pauses.
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissSubmitDialog();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: when the hint turns true after onCreateView and before any load, lazyLoad runs.
        // A later true hint does nothing because dataLoaded stays true.
        if (isVisibleToUser && isViewCreated && !dataLoaded) {
            lazyLoad();
        }
    }

    /**
     * Fragment公共回调接口
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Object data, int type);
    }
}
