package com.study.daShop;

import static com.study.daShop.AppTestSupport.pull;
import static com.study.daShop.AppTestSupport.row;
import static com.study.daShop.AppTestSupport.rows;
import static com.study.daShop.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.study.daShop.httpdata.AppUserUtil;
import com.study.daShop.httpdata.model.AreaLocationModel;
import com.study.daShop.ui.activity.home.DiscountCourseListActivity;
import com.study.daShop.ui.activity.home.GroupBuyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private RecyclerView open(Class<? extends Activity> screen, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.rvContent);
    }

    @Test
    public void discountCoursesComeInPagesAndLoadMoreBringsPageTwo() throws Exception {
        RecyclerView list = open(DiscountCourseListActivity.class, "activityId", 1);
        waitFor(() -> rows(list) == 10);
        assertEquals("少儿钢琴启蒙", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
        pull((android.view.View) list.getParent(), 300, 50);
        waitFor(() -> rows(list) == 12);
    }

    @Test
    public void savedCityFiltersTheDiscountCourses() throws Exception {
        AppUserUtil.getInstance().setCityData(new AreaLocationModel("310100", "上海市"));
        RecyclerView list = open(DiscountCourseListActivity.class, "activityId", 1);
        waitFor(() -> rows(list) == 1);
        assertEquals("小提琴入门", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
    }

    @Test
    public void groupBuyCoursesOfTheGroupSizeAndSavedCity() throws Exception {
        AppUserUtil.getInstance().setCityData(new AreaLocationModel("110100", "北京市"));
        RecyclerView list = open(GroupBuyListActivity.class, "groupNum", 3);
        waitFor(() -> rows(list) == 1);
        assertEquals("三人拼团·乐高", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
    }
}
