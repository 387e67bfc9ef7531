/*
 * Robolectric tests of SelectTeacherClassAreaActivity that run against StubApiServer. The screen
 * reads a region tree cached in SPUtils. open() optionally caches the tree from TREE and starts
 * the activity with a class-info id. pick() drives the OptionsPickerView dialog by walking its
 * view tree for the column ListViews and the submit text. Tests then check the area text, the
 * confirm result (a toast and finishing, or the LimitAreaDialog), a server error message, and the
 * empty-cache toast.
 */
package com.study.daShop;

import static com.study.daShop.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.fragment.app.DialogFragment;
import com.google.gson.*;
import com.solvitor.commonlib.util.*;
import com.study.daShop.event.*;
import com.study.daShop.httpdata.model.*;
import com.study.daShop.ui.activity.teacher.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SelectTeacherClassAreaActivityTest {
    /**
     * Lenient JSON with unquoted keys and single quotes, which Gson's fromJson accepts. 北京市 has
     * one city with one district (朝阳区). 广东省 has 广州市 with district 天河区, and 深圳市 with no children.
     */
    private static final String TREE = "[{id:1,name:'北京市',adCode:'110000',children:[{id:11,name:'北京市',adCode:'110100',"
            + "children:[{id:111,name:'朝阳区',adCode:'110105'}]}]},{id:2,name:'广东省',adCode:'440000',children:["
            + "{id:21,name:'广州市',adCode:'440100',children:[{id:211,name:'天河区',adCode:'440106'}]},"
            + "{id:22,name:'深圳市',adCode:'440300'}]}]";
    private SelectTeacherClassAreaActivity activity;
    private TextView tvClassArea;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private void open(long classInfoId, boolean withRegions) {
        if (withRegions) {
            RegionModel[] regions = new Gson().fromJson(TREE, RegionModel[].class);
            // The tree has to be saved before the activity is built. noCachedRegionsToasts skips
            // this to get the empty case.
            SPUtils.saveObject("RegionChangeEvent", new RegionChangeEvent(new ArrayList<>(Arrays.asList(regions))));
        }
        // The id extra is the class-info id sent on confirm. 99 is an id the server does not know.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTeacherClassAreaActivity.class).putExtra("id", classInfoId);
        activity = Robolectric.buildActivity(SelectTeacherClassAreaActivity.class, intent).setup().get();
        tvClassArea = activity.findViewById(R.id.tvClassArea);
    }

    /**
     * Opens the picker, taps the given row of each column (-1: leave it) and submits.
     */
    private void pick(int... positions) {
        // Tapping the area field opens the picker, which is then the latest dialog.
        click(tvClassArea);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> columns = new ArrayList<>();
        List<TextView> texts = new ArrayList<>();
        // Collected in view-tree order, so columns come left to right, and texts hold the bar's
        // cancel, title and submit labels.
        collect(picker.getWindow().getDecorView(), columns, texts);
        for (int i = 0; i < positions.length; i++) {
            if (positions[i] >= 0) {
                // In OptionsPickerView each click refills the columns after the clicked one at
                // index 0, so positions act left to right. For example, pick(1, 0, 0) picks 广东省,
                // then 广州市, then 天河区.
                columns.get(i).performItemClick(null, positions[i], positions[i]);
            }
        }
        // get() throws NoSuchElementException if no text reads 确定.
        texts.stream().filter(t -> t.getText().toString().equals("确定")).findFirst().get().performClick();
    }

    /**
     * ListViews are not descended into, so the row texts inside the columns never land in texts.
     */
    private static void collect(View view, List<ListView> columns, List<TextView> texts) {
        if (view instanceof ListView) {
            columns.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), columns, texts);
            }
        } else if (view instanceof TextView) {
            texts.add((TextView) view);
        }
    }

    @Test
    public void anOpenAreaIsSwitchedToAndTheScreenCloses() throws Exception {
        open(1, true);
        // Without taps each column keeps the first item it was filled with, giving 北京市/北京市/朝阳区.
        pick();
        assertEquals("北京市/北京市/朝阳区", tvClassArea.getText().toString());
        click(activity.findViewById(R.id.tvConfirm));
        waitFor(activity::isFinishing);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAreaNotOpenShowsLimitAreaDialog() throws Exception {
        open(1, true);
        pick(1, 0, 0);
        assertEquals("广东省/广州市/天河区", tvClassArea.getText().toString());
        click(activity.findViewById(R.id.tvConfirm));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("LimitAreaDialog") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LimitAreaDialog")).requireView();
        assertEquals("sorry,天河区还没有开放哦~", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void aCityWithoutDistrictsGivesTwoLevels() {
        open(1, true);
        // 深圳市 has no children, so the third column is filled empty and submits -1, and the text
        // has only two levels.
        pick(1, 1);
        assertEquals("广东省/深圳市", tvClassArea.getText().toString());
    }

    @Test
    public void aClassTheServerDoesNotKnowToastsItsMessage() throws Exception {
        open(99, true);
        pick();
        click(activity.findViewById(R.id.tvConfirm));
        // The server answers an unknown class id with 上课信息不存在, and the screen must toast that
        // message.
        waitFor(() -> "上课信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noCachedRegionsToasts() {
        open(1, false);
        click(tvClassArea);
        assertEquals("暂无地区数据", ShadowToast.getTextOfLatestToast());
        // Without cached regions the tap shows only a toast and never opens the picker.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
