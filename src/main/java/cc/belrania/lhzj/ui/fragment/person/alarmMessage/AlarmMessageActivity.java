/*
 * One growing list serves both as the adapter's data and as the start offset of the next page.
 * load asks the presenter for a page that starts at the list's current size. alarmMessageCallBack
 * appends that page, decides whether more remain and sets the footer state. The loading and end
 * flags block overlapping or useless requests. load is called only from initView and from a scroll
 * that reaches the bottom.
 */
package cc.belrania.lhzj.ui.fragment.person.alarmMessage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.belrania.lhzj.R;
import cc.belrania.lhzj.adapter.LoadMoreAdapter;
import cc.belrania.lhzj.base.BaseActivity;
import cc.belrania.lhzj.bean.AlarmMessage;
import cc.belrania.lhzj.bean.DataResponse;
import cc.belrania.lhzj.utils.CodeLine;
import cc.belrania.lhzj.utils.CommonUtil;
import cc.belrania.lhzj.utils.MessageUtil;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm records, newest first, a page at a time as the list is scrolled to its end. Extra "mac":
 * one sensor's records (flag 0, grouped by day); without it all of the user's (flag 1, the message
 * centre, with device icons).
 */
public class AlarmMessageActivity extends BaseActivity<AlarmMessagePresenter> implements AlarmMessageContract.View {

    /**
     * Page size; a page shorter than this marks the end. For example, 45 records arrive as pages
     * of 20, 20 and 5 at starts 0, 20 and 40, and the page of 5 sets end.
     */
    private static final int LIMIT = 20;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String mac;
    private final List<AlarmMessage> messages = new ArrayList<>();
    private LoadMoreAdapter adapter;
    /**
     * True from a request until its callback or failure; it drops duplicate scroll-triggered loads
     * while one request is in flight.
     */
    private boolean loading;
    /**
     * Once set, this activity instance requests no more pages.
     */
    private boolean end;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_message;
    }

    @Override
    protected void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras, or without a flag extra, flag is 0 and mac stays null, so the presenter
        // leaves mac out of the request.
        int flag = 0;
        if (extras != null) {
            mac = extras.getString("mac");
            flag = extras.getInt("flag");
        }
        title.setText(flag == 1 ? R.string.alarm_message_center : R.string.alarm_message_title);
        right.setVisibility(View.INVISIBLE);
        adapter = new LoadMoreAdapter(messages, this, flag);
        adapter.setDatas(messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, which
                // includes a list too short to scroll.
                if (!view.canScrollVertically(1)) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        if (loading || end) {
            return;
        }
        loading = true;
        // The footer shows loading until the callback or showFaild replaces that state.
        adapter.setLoadState(adapter.LOADING);
        // messages.size() is the offset of the next page, so the list must hold only server
        // records, in the order received.
        mPresenter.alarmMessage(mac, messages.size(), LIMIT);
    }

    @Override
    public void alarmMessageCallBack(DataResponse<List<AlarmMessage>> dataResponse) {
        loading = false;
        int code = dataResponse.getErrorCode();
        if (code == 0) {
            List<AlarmMessage> page = dataResponse.getData();
            if (page != null) {
                messages.addAll(page);
            }
            // A null page or one shorter than LIMIT ends paging. A page of exactly LIMIT keeps it
            // open, so a total that is a multiple of 20 costs one more request that comes back
            // empty.
            end = page == null || page.size() < LIMIT;
            adapter.setDatas(messages);
            adapter.setLoadState(end ? adapter.LOADING_END : adapter.LOADING_COMPLETE);
            return;
        }
        // On an error code end stays false, so the next scroll to the bottom asks for the same
        // page again.
        adapter.setLoadState(adapter.LOADING_COMPLETE);
        if (code == 1303) {
            mPresenter.refreshToken();
        } else if (code == 1302 || code == 1304) {
            CommonUtil.exitApp(code, CodeLine.getCaller());
        } else {
            ToastUtils.showShort(MessageUtil.geterrormessage(code));
        }
    }

    @Override
    public void showFaild(String messErr) {
        // A network failure also clears loading, so a later scroll retries the same offset.
        loading = false;
        adapter.setLoadState(adapter.LOADING_COMPLETE);
        super.showFaild(messErr);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
