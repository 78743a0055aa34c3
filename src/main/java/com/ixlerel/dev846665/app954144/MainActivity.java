/*
 * Builds the launcher list from the activity_000_classes string array. Each entry is a class name
 * relative to the package. It is shown by its manifest label and started when tapped. classNames
 * and the adapter's titles are filled in the same order, so one list position indexes both.
 */
package com.ixlerel.dev846665.app954144;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: it lists the app's screens by their titles and opens the one tapped.
 */
public class MainActivity extends ActionBarListDashboardActivity {
    private ListView list;
    private String[] classNames;

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Dashboard";
    }

    @Override
    protected void setContentView() {
        list = new ListView(this);
        setContentView(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate. AndromoActivity.onCreate calls setContentView(), which
        // has already created list by this point.
        classNames = getResources().getStringArray(R.array.activity_000_classes);
        final String[] titles = new String[classNames.length];
        for (int i = 0; i < classNames.length; i++) {
            try {
                // The label comes from the manifest entry of the component. When the package
                // manager does not know the class, the row falls back to the raw class name, so
                // every array entry still gets a row.
                titles[i] = getPackageManager().getActivityInfo(screen(classNames[i]), 0).loadLabel(getPackageManager()).toString();
            } catch (PackageManager.NameNotFoundException e) {
                titles[i] = classNames[i];
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the row index, and it is also the index into classNames, because titles was
        // built in the same order.
        startActivity(new Intent().setComponent(screen(classNames[position])));
    }

    private ComponentName screen(String className) {
        return new ComponentName(this, getPackageName() + "." + className);
    }
}
