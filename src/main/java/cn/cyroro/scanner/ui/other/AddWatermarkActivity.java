/*
 * Shows one document image and lets the user place draggable text watermarks over it, then saves
 * the image with its watermarks as a JPEG whose path goes back as the activity result. initData
 * decodes the image file, measures the image view once it is laid out, and asks the handler for
 * the add dialog. The handler keeps retrying until the window has a token. Each confirmed dialog
 * adds a CustomMoveView centred on the image. On save, the VIP check runs first, then every move
 * view finishes editing and imageLayout is captured.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.common.UserModeConfig;
import cn.cyroro.scanner.db.DocEntity;
import cn.cyroro.scanner.widgets.TitleBarView;
import cn.cyroro.scanner.widgets.move.CustomMoveView;

import com.android.library.utils.DpPxUtil;
import com.android.library.utils.TextUtils;

import app.analytics.Analytics;
import app.analytics.Navigator;
import app.util.AppFileManager;
import app.util.ImageUtils2;
import app.dialog.WatermarkDialog;
import app.dialog.VipAdDialog;

import java.util.ArrayList;
import java.util.List;

public class AddWatermarkActivity extends BaseActivity implements View.OnClickListener, TitleBarView.TitleBarClickListener {

    /**
     * Only message the handler acts on; it means "show the add-watermark dialog once the window is
     * attached".
     */
    private static final int MSG_SHOW_DIALOG = 333;
    private String path;
    private DocEntity entity;
    private ImageView imageView;
    private RelativeLayout imageLayout;
    private RelativeLayout watermarkLayout;
    private List<String> watermarkTexts = new ArrayList<>();
    /**
     * imageWidth and imageHeight stay 0 until measureImageView runs after layout, so a watermark
     * added before then is centred at (0, 0) and gets 0 as its width limit.
     */
    private int imageWidth;
    private int imageHeight;
    private WatermarkDialog addWatermarkDialog;
    private VipAdDialog vipDialog;
    /**
     * Each MSG_SHOW_DIALOG checks the decor view's window token. If there is none, the message is
     * posted again 300 ms later. Pending copies are removed first, so at most one is ever queued.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == MSG_SHOW_DIALOG) {
                View decorView = getWindow().getDecorView();
                IBinder windowToken = decorView.getWindowToken();
                if (windowToken != null) {
                    handler.removeMessages(MSG_SHOW_DIALOG);
                    showAddWatermarkDialog();
                } else {
                    handler.removeMessages(MSG_SHOW_DIALOG);
                    handler.sendEmptyMessageDelayed(MSG_SHOW_DIALOG, 300);
                }
            }
            return false;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_watermark;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A retry still queued would otherwise re-post itself for good, as a closed screen gets
        // no window token.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Started for a result with request code 1. On save the result carries the JPEG path under
     * "customWatermarkPath".
     */
    public static void start(Activity activity, String path, DocEntity entity) {
        Intent intent = new Intent(activity, AddWatermarkActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("entity", entity);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initData() {
        // The entity must be present in the intent, because its name is read straight away for the
        // title.
        entity = (DocEntity) getIntent().getParcelableExtra("entity");
        path = getIntent().getStringExtra("path");

        titleBar.setTitle(entity.getName());

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(bitmap);

        // Posting defers the measurement until the view has been laid out; before layout getWidth
        // and getHeight return 0.
        imageView.post(() -> measureImageView());

        // The first dialog is requested about 300 ms later and then goes through the handler's
        // token check.
        handler.sendEmptyMessageDelayed(MSG_SHOW_DIALOG,300);
    }

    @Override
    public void initView() {
        imageView = findViewById(R.id.iv_image);
        imageLayout = findViewById(R.id.layout_image);
        watermarkLayout = findViewById(R.id.layout_watermark);
        findViewById(R.id.tv_add_watermark).setOnClickListener(this);

        titleBar.setTitleBarClickListener(this);
    }

    /**
     * The text is rendered to a bitmap at size sp converted to pixels, limited to 80% of the image
     * width, and centred on the image. For example, a 1000 x 1400 image gives an 800 px limit and
     * a centre of (500, 700). Color.parseColor throws IllegalArgumentException for a colour string
     * it cannot parse.
     */
    private void addWatermarkView(String text, int size, String color) {
        CustomMoveView customMoveView = new CustomMoveView(this);
        Bitmap bitmap = TextUtils.fromText(text, DpPxUtil.sp2px(this,size), Color.parseColor(color), (int) (imageWidth * 0.8));
        customMoveView.setImageBitamp(bitmap);
        customMoveView.setCenterPoint(new PointF((float) (imageWidth * 0.5),(float)(imageHeight * 0.5)));
        watermarkLayout.addView(customMoveView);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Type 0 selects the "File_" analytics events; any other type selects the "Credential_"
        // ones.
        if(entity.getType() == 0){
            Analytics.onEvent(this,"File_watermark_preserve");
        }else {
            Analytics.onEvent(this,"Credential_watermark_preserve");
        }

        // When VIP prompts are on and the user is not VIP, only the VIP dialog is shown. Nothing
        // is saved and no result is set.
        if (UserModeConfig.getInstance().isShowVip() && !UserModeConfig.getInstance().isVipUser()) {
            showVipDialog();
            return;
        }

        if(entity.getType() == 0){
            Analytics.onEvent(this,"File_watermark_preserve_successfully");
        }else {
            Analytics.onEvent(this,"Credential_watermark_preserve_successfully");
        }

        // Every move view is put into its finished-editing state before imageLayout is drawn into
        // the capture.
        finishWatermarkViews();
        // imageLayout is captured as a bitmap and written as a JPEG; the returned path becomes the
        // result extra.
        String saveFilePath = AppFileManager.saveJpeg(ImageUtils2.captureView(imageLayout));

        Intent intent = new Intent();
        intent.putExtra("customWatermarkPath",saveFilePath);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private void finishWatermarkViews() {
        // Children that are not CustomMoveView are skipped.
        for (int i = 0;i<watermarkLayout.getChildCount();i++){
            View view = watermarkLayout.getChildAt(i);
            if(view instanceof CustomMoveView){
                ((CustomMoveView)view).finishEditing();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_watermark:
                showAddWatermarkDialog();
                break;
        }
    }

    private void measureImageView() {
        imageWidth = imageView.getWidth();
        imageHeight = imageView.getHeight();
    }

    // 展示添加水印对话框
    private void showAddWatermarkDialog() {
        if(entity.getType() == 0){
            Analytics.onEvent(this,"File_watermark_add");
        }else {
            Analytics.onEvent(this,"Credential_watermark_add");
        }

        // The dialog and its callback are built once and reused on every later show, including
        // calls from the button and from the handler.
        if (addWatermarkDialog == null) {
            addWatermarkDialog = new WatermarkDialog(this);

            addWatermarkDialog.setCallback(new WatermarkDialog.WatermarkCallback() {

                @Override
                public void onConfirm(String text, String color) {
                    // Every confirmed watermark uses the fixed size of 18 sp.
                    addWatermark(AddWatermarkActivity.this,text, 18, color);

                    WatermarkDialog dialog = getAddWatermarkDialog(AddWatermarkActivity.this);
                    dialog.dismiss();

                    if(getEntity(AddWatermarkActivity.this).getType() == 0){
                        Analytics.onEvent(AddWatermarkActivity.this,"File_watermark_add_successfully");
                    }else {
                        Analytics.onEvent(AddWatermarkActivity.this,"Credential_watermark_add_successfully");
                    }
                }

                @Override
                public void doCancel() {
                }
            });
        }
        addWatermarkDialog.show();
    }

    private void showVipDialog() {
        // Built once. Closing dismisses the dialog. Confirming opens the member center and leaves
        // the dialog showing.
        if (vipDialog == null) {
            vipDialog = new VipAdDialog(this, null);
            vipDialog.setDescription("添加水印需要成为VIP，您目前还不是VIP");
            vipDialog.setListener(new VipAdDialog.VipAdListener() {
                @Override
                public void onAdClosed() {
                    getVipDialog(AddWatermarkActivity.this).dismiss();
                }

                @Override
                public void doConfirm() {
                    Navigator.openMemberCenter(AddWatermarkActivity.this);
                }
            });
        }
        vipDialog.show();
    }

    /**
     * These static accessors let the anonymous callbacks reach private members through an explicit
     * activity reference.
     */
    public static void addWatermark(AddWatermarkActivity context, String text, int size, String color) {
        context.addWatermarkView(text, size, color);
    }

    public static Handler getHandler(AddWatermarkActivity context) {
        return context.handler;
    }

    public static void showAddDialog(AddWatermarkActivity context) {
        context.showAddWatermarkDialog();
    }

    public static WatermarkDialog getAddWatermarkDialog(AddWatermarkActivity context) {
        return context.addWatermarkDialog;
    }

    public static VipAdDialog getVipDialog(AddWatermarkActivity context) {
        return context.vipDialog;
    }

    public static DocEntity getEntity(AddWatermarkActivity context) {
        return context.entity;
    }

}
