/*
 * Moves one class, named by the intent's "id" extra, to a newly chosen area. regionChangeEvent
 * flattens the event's region tree into option lists that the getters return. setClassAreaData
 * stores the chosen name, id and code and shows the name. Confirm sends the stored values to
 * checkArea, and the answer reaches handlerCheckResult. An open area is then switched through the
 * view model, and switchClassAreaSuccess closes the screen.
 */
package com.study.daShop.ui.activity.teacher;

import android.widget.TextView;

import com.study.daShop.R;
import com.study.daShop.dialog.LimitAreaDialog;
import com.study.daShop.event.RegionChangeEvent;
import com.study.daShop.httpdata.model.CheckRegionOpenModel;
import com.study.daShop.httpdata.model.RegionModel;
import com.study.daShop.ui.DefActivity;
import com.study.daShop.viewModel.SelectTeacherClassAreaViewModel;
import com.solvitor.commonlib.util.AppToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches the class info given as the extra "id" to an area picked from the region tree, once the
 * server says the area is open.
 */
public class SelectTeacherClassAreaActivity extends DefActivity {
    /**
     * Index p names a province, cityOptionItems[p][c] one of its cities, and
     * areaOptionItems[p][c][a] one of that city's areas; classAreaDataList[p] keeps the province
     * model itself.
     */
    private final List<String> provinceOptionItems = new ArrayList<>();
    private final List<List<String>> cityOptionItems = new ArrayList<>();
    private final List<List<List<String>>> areaOptionItems = new ArrayList<>();
    private final List<RegionModel> classAreaDataList = new ArrayList<>();
    private TextView tvClassArea;
    /**
     * These stay null, 0 and null until setClassAreaData runs, and confirm sends them as they are.
     */
    private String classArea;
    private long regionId;
    private String adCode;

    @Override
    public int getLayout() {
        return R.layout.activity_select_teacher_class_area;
    }

    @Override
    public void initView() {
        tvClassArea = findViewById(R.id.tvClassArea);
        tvClassArea.setOnClickListener(view -> getViewModel().showClassAreaDialog());
        // Confirm sends the last stored choice; whether that area is open is decided by the view
        // model's check.
        findViewById(R.id.tvConfirm).setOnClickListener(view -> getViewModel().checkArea(classArea, regionId, adCode));
    }

    /**
     * Builds the picker's four index-aligned lists from the event's region tree.
     */
    public void regionChangeEvent(RegionChangeEvent event) {
        // All four lists are cleared together, so a new event replaces the tree and the indices
        // stay aligned.
        provinceOptionItems.clear();
        cityOptionItems.clear();
        areaOptionItems.clear();
        classAreaDataList.clear();
        for (RegionModel province : event.getRegionList()) {
            List<String> cities = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            // A null child list counts as empty, so every province still gets a city list and
            // every city an area list. Example: cities A with areas x and y, and B with none, give
            // cities [A, B] and areas [[x, y], []].
            for (RegionModel city : children(province)) {
                cities.add(city.getName());
                List<String> areas = new ArrayList<>();
                for (RegionModel area : children(city)) {
                    areas.add(area.getName());
                }
                cityAreas.add(areas);
            }
            provinceOptionItems.add(province.getName());
            cityOptionItems.add(cities);
            areaOptionItems.add(cityAreas);
            classAreaDataList.add(province);
        }
    }

    /**
     * A non-null child list is returned itself, not a copy.
     */
    private static List<RegionModel> children(RegionModel region) {
        return region.getChildren() == null ? new ArrayList<>() : region.getChildren();
    }

    /**
     * Stores the values the confirm button will send and shows the area's name.
     */
    public void setClassAreaData(String classArea, long regionId, String adCode) {
        this.classArea = classArea;
        this.regionId = regionId;
        this.adCode = adCode;
        tvClassArea.setText(classArea);
    }

    /**
     * An open area is switched to; one not open shows LimitAreaDialog.
     */
    public void handlerCheckResult(String classArea, long regionId, CheckRegionOpenModel model) {
        if (model.isOpen()) {
            // The class id comes from the "id" extra, or -1 if it is absent; the region id is the
            // one that passed the check.
            getViewModel().switchClassArea(getIntent().getLongExtra("id", -1), regionId);
        } else {
            LimitAreaDialog dialog = new LimitAreaDialog();
            dialog.setModel(model);
            dialog.show(getSupportFragmentManager(), "LimitAreaDialog");
        }
    }

    public void switchClassAreaSuccess() {
        // Shows a toast, then returns RESULT_OK to the caller.
        AppToastUtil.toast("切换成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The getters return the live lists, so a caller holding one sees the next regionChangeEvent's
     * contents.
     */
    public List<String> getProvinceOptionItems() {
        return provinceOptionItems;
    }

    public List<List<String>> getCityOptionItems() {
        return cityOptionItems;
    }

    public List<List<List<String>>> getAreaOptionItems() {
        return areaOptionItems;
    }

    public List<RegionModel> getClassAreaDataList() {
        return classAreaDataList;
    }

    @Override
    public SelectTeacherClassAreaViewModel getViewModel() {
        return createViewModel(SelectTeacherClassAreaViewModel.class);
    }
}
