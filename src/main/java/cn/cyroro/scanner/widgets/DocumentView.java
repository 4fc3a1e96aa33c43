/*
 * Lets the user choose a document type from a horizontal list and confirm the choice. The
 * constructor inflates layout_document and fills documents, with eight types when
 * Navigator.getDefaultCode() is 0 and only the driver license and passport otherwise, then hands
 * the list to DocumentSelectAdapter. A tap on an item logs an analytics event for the type's id
 * and moves the selection. setSelectPosition and setTypeSelectPosition also move it, and every
 * move goes through refreshSelection, which updates the adapter's highlight and the background
 * image. The confirm button passes the entity at selectedPosition to the listener.
 */
package cn.cyroro.scanner.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.ad.DocumentSelectAdapter;
import cn.cyroro.scanner.entity.TabEntity;

import app.analytics.Analytics;
import app.analytics.Navigator;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 证件类型选择控件
 */
public class DocumentView extends RelativeLayout implements View.OnClickListener, OnItemClickListener {

    private List<TabEntity> documents = new ArrayList<>();

    private ImageView backgroundImage;

    private Context context;

    private DocumentSelectAdapter adapter;

    private RecyclerView recyclerView;

    private DocumentConfirmListener listener;

    /**
     * Index into documents. It starts at 0, so confirming before any selection returns the first
     * entry, and the background image stays unset until refreshSelection runs.
     */
    private int selectedPosition;

    public DocumentView(Context context) {
        this(context, null);
    }

    public DocumentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_document, this);
        // initViews must run first: initAdapter needs recyclerView, and loadDocuments, called from
        // initViews, fills the list before the adapter is created.
        initViews();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new DocumentSelectAdapter(context, documents);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void loadDocuments() {
        // The ids 5 to 12 are what onItemClick and setTypeSelectPosition match on; the two
        // branches order entries differently, so id 7 is at index 2 in this branch and at index 1
        // in the other.
        if (Navigator.getDefaultCode() == 0) {
            documents.add(new TabEntity(5, "身份证", R.mipmap.icon_document_id, R.mipmap.icon_documentx_id));
            documents.add(new TabEntity(6, "户口本", R.mipmap.icon_document_book, R.mipmap.icon_documentx_book));
            documents.add(new TabEntity(7, context.getString(R.string.camera_id_card_passport), R.mipmap.icon_document_passport, R.mipmap.icon_documentx_passport));
            documents.add(new TabEntity(8, context.getString(R.string.camera_id_card_drive_license), R.mipmap.icon_document_driver, R.mipmap.icon_documentx_driver));
            documents.add(new TabEntity(9, "行驶证", R.mipmap.icon_document_driving, R.mipmap.icon_documentx_driving));
            documents.add(new TabEntity(10, "银行卡", R.mipmap.icon_document_card, R.mipmap.icon_documentx_card));
            documents.add(new TabEntity(11, "房产证", R.mipmap.icon_document_house, R.mipmap.icon_documentx_house));
            documents.add(new TabEntity(12, "营业执照", R.mipmap.icon_document_business, R.mipmap.icon_documentx_business));
        } else {
            documents.add(new TabEntity(8, context.getString(R.string.camera_id_card_drive_license), R.mipmap.icon_document_driver, R.mipmap.icon_documentx_driver));
            documents.add(new TabEntity(7, context.getString(R.string.camera_id_card_passport), R.mipmap.icon_document_passport, R.mipmap.icon_documentx_passport));
        }
    }

    private void initViews() {
        recyclerView = findViewById(R.id.mRecyclerView);
        backgroundImage = findViewById(R.id.iv_bg);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        loadDocuments();
    }

    public void refreshSelection() {
        // selectedPosition must be a valid index into documents, or get throws;
        // notifyDataSetChanged rebinds every item so the adapter's new selected position is shown.
        adapter.setSelectedPosition(selectedPosition);
        backgroundImage.setImageResource(documents.get(selectedPosition).getOtherResId());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The event is logged on every tap, including a tap on the item that is already selected.
        switch (documents.get(position).getId()) {
            case 5:
                Analytics.onEvent(context, "Credential_identity_card");
                break;
            case 6:
                Analytics.onEvent(context, "Credential_family_register");
                break;
            case 7:
                Analytics.onEvent(context, "Credential_passport");
                break;
            case 8:
                Analytics.onEvent(context, "Credential_driver_license");
                break;
            case 9:
                Analytics.onEvent(context, "Credential_driving_license");
                break;
            case 10:
                Analytics.onEvent(context, "Credential_bankcard");
                break;
            case 11:
                Analytics.onEvent(context, "Credential_property");
                break;
            case 12:
                Analytics.onEvent(context, "Credential_business_license");
                break;
        }
        // The refresh runs only when the selection actually changes.
        if (selectedPosition != position) {
            setSelectPosition(position);
        }
    }

    @Override
    public void onClick(View v) {
        /**
         * 点击确定，选择证件
         */
        if (v.getId() == R.id.tv_confirm && listener != null) listener.onDocumentConfirmed(documents.get(selectedPosition));
    }

    public void setOnDocumentListener(DocumentConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * There is no range check here; an index outside documents throws in refreshSelection.
     */
    public void setSelectPosition(int position) {
        this.selectedPosition = position;
        refreshSelection();
    }

    public void setTypeSelectPosition(int type) {
        // Selects the first entry whose id equals type; if none matches, the selection and the
        // display stay as they were.
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i).getId() == type) {
                selectedPosition = i;
                refreshSelection();
                break;
            }
        }
    }

    public interface DocumentConfirmListener {
        void onDocumentConfirmed(TabEntity entity);
    }
}
