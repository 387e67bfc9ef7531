/*
 * Robolectric tests of UsableCouponActivity that run against StubApiServer. start() calls
 * UsableCouponActivity.start from a plain FragmentActivity and takes the Intent it launched, so
 * the real extras built by start reach the activity under test. For couponId 1 it then waits for
 * the first page of ten rows. confirm() taps the confirm button and reads the chosen coupons from
 * the result Intent. Tests cover earlier picks, the useNum limit, single mode, the empty view, and
 * paging by pulling the refresh layout.
 */
package com.study.daShop;

import static com.study.daShop.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;
import com.google.gson.*;
import com.study.daShop.httpdata.model.*;
import com.study.daShop.ui.activity.teacher.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UsableCouponActivityTest {
    private UsableCouponActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private void start(long couponId, boolean isMulti, int useNum, long... earlierIds) throws Exception {
        ArrayList<CouponModel> earlier = new ArrayList<>();
        for (long id : earlierIds) {
            // Each earlier pick carries only an id. The tests show the row with the same id (103,
            // at position 2) starting checked.
            earlier.add(new Gson().fromJson("{\"id\":" + id + "}", CouponModel.class));
        }
        FragmentActivity caller = Robolectric.setupActivity(FragmentActivity.class);
        // With no earlier ids it passes null, not an empty list.
        UsableCouponActivity.start(caller, 1, couponId, isMulti, earlierIds.length > 0 ? earlier : null, useNum);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(UsableCouponActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.rvContent);
        // Only couponId 1 has rows to wait for. Others, such as 9, are expected to load none.
        if (couponId == 1) {
            waitFor(() -> rows(list) == 10);
        }
    }

    @SuppressWarnings("unchecked")
    private List<CouponModel> confirm() {
        click(activity.findViewById(R.id.tvConfirm));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The unchecked cast assumes the extra holds a List of CouponModel.
        return (List<CouponModel>) shadowOf(activity).getResultIntent().getSerializableExtra(UsableCouponActivity.USABLE_COUPON_LIST);
    }

    @Test
    public void earlierPickIsMarkedAndATapAddsToTheReturnedChoice() throws Exception {
        // useNum is 2 and coupon 103 was picked earlier. Tapping row 0 (101) adds it after the
        // earlier pick, so the result is 103 then 101.
        start(1, true, 2, 103);
        assertEquals("满100减10", ((TextView) row(list, 0).findViewById(R.id.tvCouponName)).getText().toString());
        assertTrue(((CheckBox) row(list, 2).findViewById(R.id.cbCoupon)).isChecked());
        click(row(list, 0));
        List<CouponModel> chosen = confirm();
        assertEquals(2, chosen.size());
        assertEquals(103, chosen.get(0).getId());
        assertEquals(101, chosen.get(1).getId());
    }

    @Test
    public void untickingTheEarlierPickReturnsNoCoupons() throws Exception {
        start(1, true, 2, 103);
        click(row(list, 2));
        // Unticking the only pick returns an empty list, not null.
        assertTrue(confirm().isEmpty());
    }

    @Test
    public void choosingMoreThanUseNumToastsAndStays() throws Exception {
        start(1, true, 2);
        // After the title's right-hand action, confirming must toast the limit for useNum 2 and
        // leave the screen open.
        click(activity.findViewById(R.id.title).findViewById(R.id.tvTopTitleRight));
        click(activity.findViewById(R.id.tvConfirm));
        assertEquals("最多选择2张优惠券", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void singleModeKeepsOnlyTheLastTap() throws Exception {
        start(1, false, 1);
        // Single mode hides that right-hand action.
        assertEquals(View.GONE, activity.findViewById(R.id.tvTopTitleRight).getVisibility());
        // Tapping row 0 and then row 1 must leave only the second tap, coupon 102.
        click(row(list, 0));
        click(row(list, 1));
        List<CouponModel> chosen = confirm();
        assertEquals(1, chosen.size());
        assertEquals(102, chosen.get(0).getId());
    }

    @Test
    public void noCouponsShowsTheEmptyView() throws Exception {
        start(9, true, 1);
        View emptyView = activity.findViewById(R.id.emptyView);
        waitFor(() -> emptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无可用优惠券", ((TextView) emptyView.findViewById(R.id.tvEmptyTitle)).getText().toString());
        assertEquals(View.GONE, emptyView.findViewById(R.id.tvEmptyButton).getVisibility());
    }

    @Test
    public void loadMoreAddsThePageAndRefreshStartsAgain() throws Exception {
        start(1, true, 2);
        View refreshLayout = activity.findViewById(R.id.refreshLayout);
        row(list, 9);
        // Dragging upward from 300 to 50 loads page 2. With 11 matching coupons, totalPageNo is
        // (11 + 9) / 10 = 2, and page 2 adds the eleventh row. Dragging down from 50 to 300 then
        // reloads page 1, back to 10 rows.
        pull(refreshLayout, 300, 50);
        waitFor(() -> rows(list) == 11);
        pull(refreshLayout, 50, 300);
        waitFor(() -> rows(list) == 10);
    }
}
