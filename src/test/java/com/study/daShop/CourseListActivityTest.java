/*
 * Runs the two course list screens against the stub server under Robolectric. Each test opens a
 * screen with its intent extra and waits until the adapter holds the expected row count. It then
 * reads the course name from a laid-out row. A city saved through AppUserUtil before opening
 * changes which courses the screen shows.
 */
package com.study.daShop;

import static com.study.daShop.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.*;
import android.content.*;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.study.daShop.httpdata.*;
import com.study.daShop.httpdata.model.*;
import com.study.daShop.ui.activity.home.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so the screen's page requests get answers.
        AppTestSupport.startServer();
    }

    private RecyclerView open(Class<? extends Activity> screen, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        // setup takes the activity through create, start and resume, so its views exist before the
        // list is looked up.
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.rvContent);
    }

    @Test
    public void discountCoursesComeInPagesAndLoadMoreBringsPageTwo() throws Exception {
        RecyclerView list = open(DiscountCourseListActivity.class, "activityId", 1);
        // The first page gives ten rows. Pulling the list's parent up from y 300 to 50 brings page
        // two, and the count reaches twelve.
        waitFor(() -> rows(list) == 10);
        assertEquals("少儿钢琴启蒙", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
        // The pull goes to the parent, not the list, and rows only grow after it.
        pull((android.view.View) list.getParent(), 300, 50);
        waitFor(() -> rows(list) == 12);
    }

    @Test
    public void savedCityFiltersTheDiscountCourses() throws Exception {
        // Saved before the screen opens, so the city is already set when the list first loads.
        AppUserUtil.getInstance().setCityData(new AreaLocationModel("310100", "上海市"));
        RecyclerView list = open(DiscountCourseListActivity.class, "activityId", 1);
        waitFor(() -> rows(list) == 1);
        assertEquals("小提琴入门", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
    }

    @Test
    public void groupBuyCoursesOfTheGroupSizeAndSavedCity() throws Exception {
        AppUserUtil.getInstance().setCityData(new AreaLocationModel("110100", "北京市"));
        // Group size 3 combined with the saved city leaves a single course.
        RecyclerView list = open(GroupBuyListActivity.class, "groupNum", 3);
        waitFor(() -> rows(list) == 1);
        assertEquals("三人拼团·乐高", ((TextView) row(list, 0).findViewById(R.id.tvCourseName)).getText().toString());
    }
}
