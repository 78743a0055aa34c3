/*
 * Builds an About screen whose content comes entirely from string resources. onCreate finds this
 * class's position in the activity class list, then fills the name, title and description views
 * and wires up to five link icons, each shown only when its string is non-empty. Every icon click
 * goes through openUrl, which chooses between special URL handling and a plain view call and turns
 * either kind of failure into a short toast. A content ad is requested at creation and again from
 * onDelayedAdLoad.
 */
package com.ixlerel.dev846665.app954144;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlerel.dev846665.app954144.ads.AdPlacement;

public class About_1602812443_ff21fb0258 extends AndromoActivity {
   /**
    * Static, so one helper is shared by every instance of this activity; isParentReachable is its
    * only use here.
    */
   private static AndromoActivity.NavigationHelper parentHelper = new AndromoActivity.NavigationHelper();
   /**
    * Position of this class in the activity_000_classes array, or -1 until onCreate finds it; it
    * stays -1 when no entry matches.
    */
   int activityIndex = -1;
   private int pendingIndex = -1;

   /**
    * Special URLs report failure by returning false. Other URLs fail by throwing
    * ActivityNotFoundException when no app can view them. Both paths end in a short toast.
    */
   public final void openUrl(String url) {
      if(!UrlOpener.isSpecialUrl(url)) {
         try {
            UrlOpener.viewUrl(this, url);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
         }

      } else {
         if(!UrlOpener.openSpecialUrl(this, url)) {
            // Unlike the other failure path, this message is formatted with the URL itself.
            Toast.makeText(this, this.getString(R.string.failed_to_open_url, url), Toast.LENGTH_SHORT).show();
         }

      }
   }

   protected String getActivityTitleForAnalytics() {
      return this.getString(R.string.About_1602812443_ff21fb0258_activity_title);
   }

   protected String getActivityTypeForAnalytics() {
      return "About";
   }

   protected boolean getHandleCustomWindowColor() {
      return false;
   }

   /**
    * Reads the same class-name array that onCreate searches to set activityIndex.
    */
   public String[] getParentClassNamesArray() {
      return this.getResources().getStringArray(R.array.activity_000_classes);
   }

   protected boolean isDetailActivity() {
      return false;
   }

   protected boolean isParentReachable() {
      return parentHelper.isReachable(this, "material");
   }

   protected boolean isToolbarEnabled() {
      return true;
   }

   public void onBackPressed() {
      super.onBackPressed();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ActivityUtils.setUp(this);
      // The lookup runs only while the index is still -1, so a value already set before onCreate
      // is kept.
      if(this.activityIndex == -1) {
         // find this activity's position in the configured activity class list
         String[] classNames = this.getResources().getStringArray(R.array.activity_000_classes);
         String className = this.getClass().getName();
         // Entries hold names relative to the package, so each is prefixed before comparing: with
         // package com.x and entry About, the candidate is com.x.About, which must equal the
         // runtime class name exactly. The first match wins.
         String prefix = this.getPackageName() + ".";
         for(int index = 0; index < classNames.length; ++index) {
            if(className.equals(prefix + classNames[index])) {
               this.activityIndex = index;
               break;
            }
         }
      }

      this.setToolbarTitle(R.string.About_1602812443_ff21fb0258_activity_title);
      // Each view is null-checked, so a layout without a given id just skips that field instead of
      // failing.
      TextView nameView = this.findViewById(R.id.name);
      String value;
      if(nameView != null) {
         value = this.getString(R.string.About_1602812443_ff21fb0258_name);
         // An empty string leaves the view at the visibility the layout gives it.
         if(!value.equals("")) {
            nameView.setText(value);
            nameView.setVisibility(View.VISIBLE);
         }
      }

      TextView titleView = this.findViewById(R.id.title);
      if(titleView != null) {
         value = this.getString(R.string.About_1602812443_ff21fb0258_title);
         if(!value.equals("")) {
            titleView.setText(value);
            titleView.setVisibility(View.VISIBLE);
         }
      }

      TextView descriptionView = this.findViewById(R.id.description);
      if(descriptionView != null) {
         value = this.getString(R.string.About_1602812443_ff21fb0258_description);
         if(!value.equals("")) {
            // Unlike name and title, the description is parsed as HTML, so markup in the string
            // resource is rendered rather than shown as text.
            descriptionView.setText(Html.fromHtml(value));
            descriptionView.setVisibility(View.VISIBLE);
         }
      }

      // The five link icons are looked up only inside this block, so without buttonLayout none of
      // them gets a listener even if the icons exist.
      RelativeLayout buttonLayout = this.findViewById(R.id.buttonLayout);
      if(buttonLayout != null) {
         ImageView facebookView = this.findViewById(R.id.aboutUsFacebook);
         if(facebookView != null) {
            value = this.getString(R.string.About_1602812443_ff21fb0258_facebook);
            if(!value.equals("")) {
               // Copied to a final local so the anonymous listener can capture it, since value is
               // reassigned for the next link.
               final String facebookUrl = value;
               // Any one non-empty link makes the whole button bar visible; icons whose strings
               // are empty keep the visibility the layout gives them.
               buttonLayout.setVisibility(View.VISIBLE);
               facebookView.setVisibility(View.VISIBLE);
               facebookView.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view) {
                     About_1602812443_ff21fb0258.this.openUrl(facebookUrl);
                  }
               });
            }
         }

         ImageView twitterView = this.findViewById(R.id.aboutUsTwitter);
         if(twitterView != null) {
            value = this.getString(R.string.About_1602812443_ff21fb0258_twitter);
            if(!value.equals("")) {
               final String twitterUrl = value;
               buttonLayout.setVisibility(View.VISIBLE);
               twitterView.setVisibility(View.VISIBLE);
               twitterView.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view) {
                     About_1602812443_ff21fb0258.this.openUrl(twitterUrl);
                  }
               });
            }
         }

         ImageView linkedInView = this.findViewById(R.id.aboutUsLinkedIn);
         if(linkedInView != null) {
            value = this.getString(R.string.About_1602812443_ff21fb0258_linkedin);
            if(!value.equals("")) {
               final String linkedInUrl = value;
               buttonLayout.setVisibility(View.VISIBLE);
               linkedInView.setVisibility(View.VISIBLE);
               linkedInView.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view) {
                     About_1602812443_ff21fb0258.this.openUrl(linkedInUrl);
                  }
               });
            }
         }

         ImageView googlePlusView = this.findViewById(R.id.aboutUsGooglePlus);
         if(googlePlusView != null) {
            value = this.getString(R.string.About_1602812443_ff21fb0258_googleplus);
            if(!value.equals("")) {
               final String googlePlusUrl = value;
               buttonLayout.setVisibility(View.VISIBLE);
               googlePlusView.setVisibility(View.VISIBLE);
               googlePlusView.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view) {
                     About_1602812443_ff21fb0258.this.openUrl(googlePlusUrl);
                  }
               });
            }
         }

         ImageView websiteView = this.findViewById(R.id.aboutUsWebsite);
         if(websiteView != null) {
            value = this.getString(R.string.About_1602812443_ff21fb0258_website);
            if(!value.equals("")) {
               final String websiteUrl = value;
               buttonLayout.setVisibility(View.VISIBLE);
               websiteView.setVisibility(View.VISIBLE);
               websiteView.setOnClickListener(new View.OnClickListener() {
                  public final void onClick(View view) {
                     About_1602812443_ff21fb0258.this.openUrl(websiteUrl);
                  }
               });
            }
         }
      }

      // The container is passed whether or not findViewById found it; onDelayedAdLoad repeats this
      // same call with the same container and placement.
      AdLoader.load(this, this.findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
   }

   public boolean onCreateOptionsMenu(Menu menu) {
      return super.onCreateOptionsMenu(menu);
   }

   public void onDelayedAdLoad() {
      super.onDelayedAdLoad();
      AdLoader.load(this, this.findViewById(R.id.contentAdLayout), AdPlacement.CONTENT);
   }

   public void onDestroy() {
      super.onDestroy();
   }

   public boolean onOptionsItemSelected(MenuItem item) {
      return super.onOptionsItemSelected(item);
   }

   public void onPause() {
      super.onPause();
   }

   public void onResume() {
      super.onResume();
   }

   public void onStart() {
      super.onStart();
   }

   public void onStop() {
      super.onStop();
   }

   /**
    * Supplies about_us_main, the layout whose views onCreate looks up by id.
    */
   protected void setContentView() {
      this.setContentView(R.layout.about_us_main);
   }
}
