/*
 * Lists nine languages and returns the one the user picks to the screen that opened it. The caller
 * passes the current choice as a list position, and the same position comes back in the result
 * together with the LanguageEntity. Going back with the left button returns the current choice,
 * and tapping a different row returns the new one right away.
 */
package cn.cyroro.scanner.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.LanguageSelectAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.LanguageEntity;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectActivity extends BaseActivity implements OnItemClickListener, TitleBarView.TitleBarClickListener {

    private List<LanguageEntity> languages = new ArrayList<>();
    private LanguageSelectAdapter adapter;
    private int selectedPosition;

    /**
     * Both launchers send the same intent with request code 1, so the caller cannot tell them
     * apart in onActivityResult.
     */
    public static void launchForResult(Activity activity, int position) {
        Intent intent = new Intent(activity, LanguageSelectActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    public static void launchWithPosition(Activity activity, int position) {
        Intent intent = new Intent(activity, LanguageSelectActivity.class);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_select;
    }

    @Override
    public void initData() {
        // The order of these entries sets the positions callers store and pass back; position 0,
        // the default, is the Chinese entry "CHN_ENG".
        languages.add(new LanguageEntity(getString(R.string.language_chinese), "CHN_ENG", R.mipmap.icon_language_chn_eng));
        languages.add(new LanguageEntity(getString(R.string.language_english), "ENG", R.mipmap.icon_language_eng));
        languages.add(new LanguageEntity(getString(R.string.language_japanese), "JAP", R.mipmap.icon_language_jap));
        languages.add(new LanguageEntity(getString(R.string.language_spanish), "SPA", R.mipmap.icon_language_spa));
        languages.add(new LanguageEntity(getString(R.string.language_russian), "RUS", R.mipmap.icon_language_rus));
        languages.add(new LanguageEntity(getString(R.string.language_italian), "ITA", R.mipmap.icon_language_ita));
        languages.add(new LanguageEntity(getString(R.string.language_german), "GER", R.mipmap.icon_language_ger));
        languages.add(new LanguageEntity(getString(R.string.language_french), "FRE", R.mipmap.icon_language_fre));
        languages.add(new LanguageEntity(getString(R.string.language_portuguese), "POR", R.mipmap.icon_language_por));
    }

    @Override
    public void initView() {
        selectedPosition = getIntent().getIntExtra("position", 0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LanguageSelectAdapter(this, languages);
        adapter.setSelectedPosition(selectedPosition);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        titleBar.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        Intent intent = new Intent();
        // Putting the entity into the result requires LanguageEntity to be Serializable or
        // Parcelable. The position is sent as well, so the caller can send it back on the next
        // launch.
        intent.putExtra("data", languages.get(selectedPosition));
        intent.putExtra("position", selectedPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onItemClick(View v, int pos) {
        // Tapping the row already selected does nothing; any other row is marked and returned at
        // once through leftClick.
        if (selectedPosition != pos) {
            selectedPosition = pos;
            adapter.setSelectedPosition(selectedPosition);
            adapter.notifyDataSetChanged();
            leftClick();
        }
    }

}
