/*
 * Abstract dashboard base that leaves list item clicks, onItemClick, to subclasses.
 */
package com.ixlerel.dev846665.app954144;

import android.widget.AdapterView;

public abstract class ActionBarListDashboardActivity extends DashboardActivity implements AdapterView.OnItemClickListener {}
