package com.ixlerel.dev846665.app954144;

/**
 * The base of the launcher's dashboard screens.
 */
public abstract class DashboardActivity extends AndromoActivity {
}
