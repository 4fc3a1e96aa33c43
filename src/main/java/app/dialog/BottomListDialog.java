/*
 * Presents a full-width list of labelled actions pinned to the bottom of the screen and passes the
 * chosen item to an ItemSelectListener, sometimes only after an ad or a detour to the member
 * center. The constructor inflates the layout and builds the RecyclerView at once, so setItems and
 * setTitleText can be called before show. Each click is gated by the item's VIP and ad flags and
 * by the global UserModeConfig switches. VIP-only items for non-VIP users open the member center.
 * Items that carry ads ask the presenter for ads for adPlace, and showAds later delivers the item
 * remembered in pendingPosition. Every other item is delivered directly.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.DialogBottomAdapter;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.entity.AdContentEntity;
import cn.cyroro.scanner.entity.DialogLabelEntity;
import cn.cyroro.scanner.http.ErrorMessage;

import com.android.library.utils.BeanUtils;
import com.android.library.utils.StringUtils;
import com.daldero.library.ad.AdCallbacks;
import com.daldero.library.ad.api.AdManagerHolder;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Navigator;
import app.feature.contract.FeaturePresenter;
import app.feature.contract.ViewContracts;
import com.android.library.listener.OnItemClickListener;

public class BottomListDialog extends Dialog implements OnItemClickListener, ViewContracts.AdPlainView {
    private TextView titleView;
    private Context context;
    private DialogBottomAdapter adapter;
    /**
     * The same list object is given to the adapter, and setItems clears and refills it in place
     * rather than replacing it. It must therefore be mutable, because clear and addAll are called
     * on it.
     */
    private List<DialogLabelEntity> items;
    /**
     * Ad slot name; when it is null or empty, ad-eligible items are delivered without asking for
     * ads.
     */
    private String adPlace;
    private ViewContracts.PdfView presenter;
    private ItemSelectListener listener;

    private VipAdDialog vipDialog;
    /**
     * Index of the item waiting on an ad; it stays -1 until the first ad request.
     */
    private int pendingPosition = -1;
    /**
     * Index of the last tapped row; the VIP prompt reads it when the prompt closes, not when it
     * opens.
     */
    private int selectedPosition;

    public BottomListDialog(Context context) {
        this(context, new ArrayList<>());
    }

    public BottomListDialog(Context context, List<DialogLabelEntity> items) {
        this(context, items, null);
    }

    public BottomListDialog(Context context, List<DialogLabelEntity> items, String adPlace) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.items = items;
        this.adPlace = adPlace;
        setContentView(R.layout.dialog_bottom_list);
        this.initViews();
    }

    private void initViews() {
        // The presenter hands itself back through setPresenter, and presenter stays null until then;
        // onItemClick uses it when an ad is due.
        new FeaturePresenter(this);
        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
        }
        Resources resource = context.getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Full screen width, so the sheet spans edge to edge.
        layoutParams.width = dm.widthPixels;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        titleView = (TextView) this.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DialogBottomAdapter(context, items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    //用于在当个Dialog中切换不同的显示数据
    private void updateItems(List<DialogLabelEntity> items) {
        if (BeanUtils.isNotEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void showVipDialog() {
        if (vipDialog == null) {
            (vipDialog = new VipAdDialog(context, adPlace)).setListener(new VipAdDialog.VipAdListener() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onItemClick(items.get(selectedPosition), selectedPosition);
                    }
                    vipDialog.dismiss();
                }

                @Override
                public void doConfirm() {
                    Navigator.openMemberCenter((Activity) context);
                    vipDialog.dismiss();
                }
            });
        }
        vipDialog.setDescription(items.get(selectedPosition).getTitle() + "需要成为VIP，您目前还不是VIP");
        vipDialog.show();
    }

    public void setItems(List<DialogLabelEntity> items) {
        // Null or empty input is ignored, and the current rows stay.
        if (BeanUtils.isNotEmpty(items)) {
            this.items.clear();
            this.items.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPresenter(ViewContracts.PdfView presenter) {
        this.presenter = BeanUtils.checkNotNull(presenter);
    }

    @Override
    public void onError2(ErrorMessage message) {

    }

    public void setTitleText(String text) {
        if (StringUtils.isEmpty(text)) {
            // Null or empty text hides the title row entirely instead of leaving a blank line.
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }


    @Override
    public void showAds(List<AdContentEntity> list, String adPlace) {
        // No ad came back, so the pending item is delivered at once and the tap is not lost.
        if (BeanUtils.isEmpty(list)) {
            if (listener != null && pendingPosition != -1) {
                listener.onItemClick(items.get(pendingPosition), pendingPosition);
            }
            return;
        }

        // A new holder is made for each call; the pending item reaches the listener only from
        // onClose, after the ad is dismissed.
        AdManagerHolder holder = new AdManagerHolder();
        holder.loadAdAndShow(list, new AdCallbacks() {
            @Override
            public void onClose() {
                super.onClose();
                if (listener != null && pendingPosition != -1) {
                    listener.onItemClick(items.get(pendingPosition), pendingPosition);
                }
            }
        });


    }

    @Override
    public void onItemClick(View view, int position) {
        this.selectedPosition = position;
        // Example: an item flagged showVip, a non-VIP user and VIP prompts switched on globally
        // send the user to the member center. In that case the item is not delivered to the
        // listener.
        boolean shouldShowVip = items.get(position).isShowVip() && !UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isShowVip();
        if (shouldShowVip) {
            Navigator.openMemberCenter((Activity) context);
        } else {
            // This differs from shouldShowVip only in requiring the item not to be VIP-only. A VIP
            // user, or VIP prompts switched off, makes it false, and the item is delivered
            // directly.
            boolean canShowAd = !items.get(position).isShowVip() && !UserModeConfig.getInstance().isVipUser() && UserModeConfig.getInstance().isShowVip();

            // An ad also needs the global ad switch and the item's own ad flag; if either is off,
            // the item goes straight to the listener.
            if (canShowAd && UserModeConfig.getInstance().isShowAd() && items.get(position).isShowAd()) {

                if (StringUtils.isNotEmpty(adPlace)) {
                    //渠道允许广告，业务需要广告，且需要显示广告
                    pendingPosition = position;
                    // Delivery waits for the ad to close; see showAds. If the list comes back
                    // empty, the item is delivered at once.
                    presenter.showMessage(adPlace);
                } else {
                    //渠道允许广告，业务需要广告，但没有投放广告
                    if (listener != null) {
                        listener.onItemClick(items.get(position), position);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // Rows are refreshed on every show, so items changed while the dialog was hidden are
        // redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives the chosen row's entity together with its index in the current list.
     */
    public interface ItemSelectListener {
        void onItemClick(DialogLabelEntity labelEntity, int position);

    }


}
