/*
 * A list dialog for picking a translation language, for either the source side (MODE_AUTO, which
 * puts an auto-detect entry first) or the target side (MODE_DEFAULT). The caller sets the mode and
 * the highlighted index with setModeAndSelection before show. show then rebuilds the languages
 * list that was passed to the adapter, marks the selected row and refreshes. Tapping a row reports
 * the entry, the mode and the position to LanguageSelectListener and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.TranslateLanguageAdapter;
import cn.cyroro.scanner.entity.TranslateLanguageEntity;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TranslateLanguageDialog extends Dialog implements OnItemClickListener {
    public static final int MODE_AUTO = 1;      //识别语言
    public static final int MODE_DEFAULT = 2;   //目标语言
    private Context context;
    private RecyclerView recyclerView;
    /**
     * This list instance is handed to the adapter in initViews and is afterwards only cleared and
     * refilled, never reassigned.
     */
    private List<TranslateLanguageEntity> languages = new ArrayList<>();
    private TranslateLanguageAdapter adapter;
    private LanguageSelectListener listener;
    /**
     * mode defaults to 0, which matches neither constant, so without setModeAndSelection the list
     * has no auto entry, as in MODE_DEFAULT.
     */
    private int mode;
    private int selectedIndex;

    public TranslateLanguageDialog(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setContentView(R.layout.dialog_translate_language);
        initViews();
    }

    /**
     * Builds a new list on each call from string resources and fixed language codes. MODE_AUTO
     * adds one entry at index 0, so positions shift by one between modes, e.g. the Chinese entry
     * is at 1 in MODE_AUTO and at 0 in MODE_DEFAULT; the list holds 29 entries in MODE_AUTO and 28
     * otherwise.
     */
    private List<TranslateLanguageEntity> buildLanguages() {
        List<TranslateLanguageEntity> items = new ArrayList<>();
        if (mode == MODE_AUTO) {
            items.add(new TranslateLanguageEntity(context.getString(R.string.language_auto), "auto"));
        }
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_chinese), "zh"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_english), "en"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_cantonese), "yue"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_classical_chinese), "wyw"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_japanese), "jp"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_korean), "kor"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_french), "fra"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_spanish), "spa"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_thai), "th"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_arabic), "ara"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_russian), "ru"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_portuguese), "pt"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_german), "de"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_italian), "it"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_greek), "el"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_hutch), "nl"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_polish), "pl"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_bulgarian), "bul"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_estonian), "est"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_danish), "dan"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_finnish), "fin"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_czech), "cs"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_romanian), "rom"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_slovenian), "slo"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_swedish), "swe"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_hungarian), "hu"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_traditional_chinese), "cht"));
        items.add(new TranslateLanguageEntity(context.getString(R.string.language_vietnamese), "vie"));
        return items;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TranslateLanguageAdapter(context, languages);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); //获取尺寸类
        WindowManager.LayoutParams lp = getWindow().getAttributes(); //获取弹窗的参数
        // The box is 80% of the width and 70% of the height, e.g. 1080x1920 px gives 864x1344.
        lp.width = (int) (d.widthPixels * 0.8); //设置弹窗盒子的宽度
        lp.height = (int) (d.heightPixels * 0.7); //设置弹窗盒子的高度
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG; // 窗口类型：附属于应用窗口的对话框
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true); //设置是否点击弹窗外部取消弹窗
    }

    public void setListener(LanguageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * selectedIndex is a position in the list for the given mode, so the same language needs an
     * index one higher in MODE_AUTO.
     */
    public void setModeAndSelection(int mode, int selectedIndex) {
        this.mode = mode;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (listener != null) {
            // position indexes languages as last rebuilt by show, so it matches the rows on
            // screen.
            listener.onLanguageSelected(languages.get(position), mode, position);
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The list is rebuilt on every show so a mode set between shows takes effect; it is filled
        // after super.show, so on the first show it is empty until this point.
        languages.clear();
        languages.addAll(buildLanguages());
        adapter.setSelectedPosition(selectedIndex);
        adapter.notifyDataSetChanged();
    }

    public interface LanguageSelectListener {
        void onLanguageSelected(TranslateLanguageEntity languageEntity, int mode, int position);
    }
}
