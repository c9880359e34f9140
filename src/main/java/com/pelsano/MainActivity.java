/*
 * Shows a tabbed menu of news and sports sections. Nine tabs each pick a fixed list of title and
 * link entries, and a list view shows the titles of the picked list. arr_reset builds every list
 * as a static field and copies the first one into adapter_arr, which is the only list the adapter
 * reads. Each tab tap refills adapter_arr in place and notifies the adapter, and each row tap
 * opens webViewActivity with that entry's title and link. Every tab or row tap also advances a
 * counter that sets an interstitial flag on the 1st, 6th and 15th tap, while a footer banner is
 * requested once in onCreate and attached when it loads.
 */
package com.pelsano;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends Activity {
	/**
	 * Holds this activity so the anonymous listeners below can pass it as a Context, because
	 * inside them a plain this refers to the listener.
	 */
	private MainActivity activityObj = null;

	ListView menu_list ;
	/**
	 * Has no list of its own and reads the static adapter_arr on every getCount and getView call.
	 */
	private propertyItemAdapter propertyItemAdapterObj;

	//footer ad banner layout
	private LinearLayout ad_layout;
	// Properties for the Admob ad
	private AdView adView;

	// menu entries per news source; adapter_arr holds the entries of the selected tab
	public static ArrayList<dataBean> adapter_arr,myjoyonline_arr, ghanaweb_arr, goal_arr,peacefm_arr,citifmonline_arr, graphic_arr, livescore_arr, all_sports_arr, omgghana_arr;

	// Interstitial ad unit ID
	private static final String AD_UNIT_SAMPLE = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Replaced by a new instance on each adshow call, and the load listener reads this field when
	 * the ad arrives.
	 */
	InterstitialAd interstitial;

	/**
	 * Tab N's layout, its label and title_arr[N-1] belong together, and tapping that layout loads
	 * the Nth source list and passes N to text_color_reset.
	 */
	LinearLayout tab_ly_1,tab_ly_2,tab_ly_3,tab_ly_4,tab_ly_5,tab_ly_6,tab_ly_7,tab_ly_8,tab_ly_9;
	private TextView tab_txt_1,tab_txt_2,tab_txt_3,tab_txt_4,tab_txt_5,tab_txt_6,tab_txt_7,tab_txt_8,tab_txt_9;

	/**
	 * Tab labels in tab order: onCreate gives entry 0 to tab 1, and so on up to entry 8 for tab 9.
	 */
	public String[] title_arr = {
			"Myjoyonline",
			"GhanaWeb",
			"Goal.com",
			"Peacefm",
			"Citifmonline",
			"Graphic",
			"Livescore",
			"All sports",
			"Omgghana"
	};

	//ad counters
	public int ad_counter = 0, ad_show_counter = 1; public boolean ad_flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		activityObj = this ;

		// Must run before the adapter is built, because getCount reads adapter_arr, which stays
		// null until arr_reset creates it.
		arr_reset();   

		tab_txt_1= findViewById(R.id.tab_txt_1);
		tab_txt_1.setText(""+title_arr[0]); tab_txt_1.setSelected(true);
		tab_txt_2= findViewById(R.id.tab_txt_2);
		tab_txt_2.setText(""+title_arr[1]); tab_txt_2.setSelected(true);
		tab_txt_3= findViewById(R.id.tab_txt_3);
		tab_txt_3.setText(""+title_arr[2]); tab_txt_3.setSelected(true);
		tab_txt_4= findViewById(R.id.tab_txt_4);
		tab_txt_4.setText(""+title_arr[3]); tab_txt_4.setSelected(true);
		tab_txt_5= findViewById(R.id.tab_txt_5);
		tab_txt_5.setText(""+title_arr[4]); tab_txt_5.setSelected(true);
		tab_txt_6= findViewById(R.id.tab_txt_6);
		tab_txt_6.setText(""+title_arr[5]); tab_txt_6.setSelected(true);
		tab_txt_7= findViewById(R.id.tab_txt_7);
		tab_txt_7.setText(""+title_arr[6]); tab_txt_7.setSelected(true);
		tab_txt_8= findViewById(R.id.tab_txt_8);
		tab_txt_8.setText(""+title_arr[7]); tab_txt_8.setSelected(true);
		tab_txt_9= findViewById(R.id.tab_txt_9);
		tab_txt_9.setText(""+title_arr[8]); tab_txt_9.setSelected(true);
		
		// Runs only after all nine labels are found, since it colours each of them; the value 1
		// highlights the first tab, matching the first source list that arr_reset loads.
		text_color_reset(1);

		menu_list = findViewById(R.id.menu_list);
		propertyItemAdapterObj = new propertyItemAdapter(activityObj);
		menu_list.setAdapter(propertyItemAdapterObj);
		menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row taps count toward the same interstitial schedule as tab taps.
				intertial_ad_show_counter();

				//go to single menu details page
				Intent i = new Intent(activityObj, webViewActivity.class);  
				// position indexes adapter_arr directly because getItem returns null. The rows are
				// built from the same list, so the position and the entry agree.
				i.putExtra("title" ,""+adapter_arr.get(position).getTitle());
				// String concatenation turns a null link into the text "null" rather than a null
				// extra.
				i.putExtra("link_address" ,""+adapter_arr.get(position).getLink());
				startActivity(i);
			}
		});

		tab_ly_1 = findViewById(R.id.tab_ly_1);
		tab_ly_2 = findViewById(R.id.tab_ly_2);
		tab_ly_3 = findViewById(R.id.tab_ly_3);
		tab_ly_4 = findViewById(R.id.tab_ly_4);
		tab_ly_5 = findViewById(R.id.tab_ly_5);
		tab_ly_6 = findViewById(R.id.tab_ly_6);
		tab_ly_7 = findViewById(R.id.tab_ly_7);
		tab_ly_8 = findViewById(R.id.tab_ly_8);
		tab_ly_9 = findViewById(R.id.tab_ly_9);
		// Each tab handler empties adapter_arr and refills it from its own source list in place,
		// so the adapter keeps a valid reference. Clearing first keeps the previous tab's rows
		// from piling up, and notifyDataSetChanged has to follow the refill so the list redraws.
		tab_ly_1.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(myjoyonline_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(1);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_2.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(ghanaweb_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(2);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_3.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(goal_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(3);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_4.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(peacefm_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(4); 
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_5.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(citifmonline_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(5);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_6.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(graphic_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(6);
				
				intertial_ad_show_counter();				
			} 
		});
		tab_ly_7.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(livescore_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(7);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_8.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(all_sports_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(8);
				
				intertial_ad_show_counter();
			} 
		});
		tab_ly_9.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				adapter_arr.clear();
				adapter_arr.addAll(omgghana_arr);
				propertyItemAdapterObj.notifyDataSetChanged();
				text_color_reset(9);
				
				intertial_ad_show_counter();
			} 
		}); 


		// Builds and requests the footer banner, which appears only once an ad loads.
		adMobService();
	}

	/**
	 * Called before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			// The null check covers the case where the activity is destroyed before adMobService
			// has created the banner.
			adView.destroy();
		}
		super.onDestroy();
	}


	/**
	 * Greys all nine labels first so that only one ends up highlighted. A value of i from 1 to 9
	 * colours that tab blue, and any other value, such as 0, leaves every label grey.
	 */
	private void text_color_reset(int i){
		tab_txt_1.setTextColor(Color.parseColor("#575757"));
		tab_txt_2.setTextColor(Color.parseColor("#575757"));
		tab_txt_3.setTextColor(Color.parseColor("#575757"));
		tab_txt_4.setTextColor(Color.parseColor("#575757"));
		tab_txt_5.setTextColor(Color.parseColor("#575757"));
		tab_txt_6.setTextColor(Color.parseColor("#575757"));
		tab_txt_7.setTextColor(Color.parseColor("#575757"));
		tab_txt_8.setTextColor(Color.parseColor("#575757"));
		tab_txt_9.setTextColor(Color.parseColor("#575757"));

		switch (i) {
		case 1:
			tab_txt_1.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 2:
			tab_txt_2.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 3:
			tab_txt_3.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 4:
			tab_txt_4.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 5:
			tab_txt_5.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 6:
			tab_txt_6.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 7:
			tab_txt_7.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 8:
			tab_txt_8.setTextColor(Color.parseColor("#013ADF"));
			break;
		case 9:
			tab_txt_9.setTextColor(Color.parseColor("#013ADF"));
			break;
		default:
			break;
		}
	}

	/**
	 *Array list data array.
	 */
	private void arr_reset(){
		// Each call makes new lists, so running it again in a later onCreate replaces the earlier
		// contents instead of appending duplicate entries.
		myjoyonline_arr = new ArrayList<dataBean>();
		ghanaweb_arr = new ArrayList<dataBean>();
		goal_arr = new ArrayList<dataBean>();
		peacefm_arr = new ArrayList<dataBean>();
		citifmonline_arr = new ArrayList<dataBean>();
		graphic_arr = new ArrayList<dataBean>();
		livescore_arr = new ArrayList<dataBean>();
		all_sports_arr = new ArrayList<dataBean>();
		omgghana_arr = new ArrayList<dataBean>();

		// Tab handlers copy a source list into this one instead of pointing the adapter at the
		// source list itself.
		adapter_arr = new ArrayList<dataBean>();

		// Each entry pairs a menu title with the page a tap on that row opens, and the order here
		// is the row order on screen.
		myjoyonline_arr.add(new dataBean("Home", "http://m.myjoyonline.com/"));
		myjoyonline_arr.add(new dataBean("News", "http://m.myjoyonline.com/news.php"));
		myjoyonline_arr.add(new dataBean("Politics", "http://m.myjoyonline.com/politics.php"));
		myjoyonline_arr.add(new dataBean("Business", "http://m.myjoyonline.com/business.php"));
		myjoyonline_arr.add(new dataBean("Entertainment", "http://m.myjoyonline.com/entertainment.php"));
		myjoyonline_arr.add(new dataBean("World", "http://m.myjoyonline.com/world.php"));
		myjoyonline_arr.add(new dataBean("Opinion", "http://m.myjoyonline.com/opinion.php"));
		myjoyonline_arr.add(new dataBean("Live", "http://m.myjoyonline.com/Joynews.php"));
		myjoyonline_arr.add(new dataBean("Lifestyle", "http://m.myjoyonline.com/lifestyle.php"));
		myjoyonline_arr.add(new dataBean("Technology", "http://m.myjoyonline.com/technology.php"));
		myjoyonline_arr.add(new dataBean("Automobile", "http://m.myjoyonline.com/automobile.php"));
		myjoyonline_arr.add(new dataBean("Real Estate", "http://m.myjoyonline.com/realestate.php"));
		
		ghanaweb_arr.add(new dataBean("Home", "http://mobile.ghanaweb.com/wap/index.php"));
		ghanaweb_arr.add(new dataBean("News", "http://mobile.ghanaweb.com/wap/news.php"));
		ghanaweb_arr.add(new dataBean("Featured articles", "http://mobile.ghanaweb.com/wap/news.overview.php?cat=6"));
		ghanaweb_arr.add(new dataBean("Sports", "http://mobile.ghanaweb.com/wap/sports.php"));
		ghanaweb_arr.add(new dataBean("Business", "http://mobile.ghanaweb.com/wap/business.php"));
		ghanaweb_arr.add(new dataBean("Exchange Rates", "http://mobile.ghanaweb.com/wap/exchange.php"));
		ghanaweb_arr.add(new dataBean("Entertainment", "http://mobile.ghanaweb.com/wap/entertainment.php"));
		ghanaweb_arr.add(new dataBean("Classifieds", "http://mobile.ghanaweb.com/wap/classifieds.php"));
		ghanaweb_arr.add(new dataBean("Photos", "http://mobile.ghanaweb.com/wap/galleries.overview.php"));

		goal_arr.add(new dataBean("Home","http://m.goal.com/s/en-gh"));
		goal_arr.add(new dataBean("Scores","http://m.goal.com/s/en-gh/scores"));

		peacefm_arr.add(new dataBean("Home", "http://m.peacefmonline.com/pages/"));
		peacefm_arr.add(new dataBean("Politics", "http://m.peacefmonline.com/pages/politics/"));
		peacefm_arr.add(new dataBean("Radio", "http://m.peacefmonline.com/radio/"));
		peacefm_arr.add(new dataBean("Showbiz", "http://m.peacefmonline.com/pages/showbiz/"));
		peacefm_arr.add(new dataBean("Local", "http://m.peacefmonline.com/pages/news/"));
		peacefm_arr.add(new dataBean("Sports", "http://m.peacefmonline.com/pages/sports/"));
		peacefm_arr.add(new dataBean("Business", "http://m.peacefmonline.com/pages/business/"));
		peacefm_arr.add(new dataBean("Finance", "http://m.peacefmonline.com/pages/finance/"));
		peacefm_arr.add(new dataBean("Trivia", "http://m.peacefmonline.com/pages/trivia/"));

		citifmonline_arr.add(new dataBean("Home", "http://www.citifmonline.com/"));
		citifmonline_arr.add(new dataBean("Business", "http://www.citifmonline.com/category/business/"));
		citifmonline_arr.add(new dataBean("Sports", "http://www.citifmonline.com/category/sports/"));
		citifmonline_arr.add(new dataBean("Politics", "http://www.citifmonline.com/category/politics/"));
		citifmonline_arr.add(new dataBean("Showbiz", "http://www.citifmonline.com/category/showbiz/"));
		citifmonline_arr.add(new dataBean("General", "http://www.citifmonline.com/category/general/"));
		citifmonline_arr.add(new dataBean("Education", "http://www.citifmonline.com/category/education/"));
		citifmonline_arr.add(new dataBean("Health", "http://www.citifmonline.com/category/health/"));
		citifmonline_arr.add(new dataBean("Technology", "http://www.citifmonline.com/category/technology/"));

		graphic_arr.add(new dataBean("Home", "http://graphic.com.gh/"));
		graphic_arr.add(new dataBean("General News", "http://graphic.com.gh/news/general-news.html"));
		graphic_arr.add(new dataBean("Business", "http://graphic.com.gh/business/business-news.html"));
		graphic_arr.add(new dataBean("Politics", "http://graphic.com.gh/news/politics.html"));
		graphic_arr.add(new dataBean("Sports", "http://graphic.com.gh/sports/"));
		graphic_arr.add(new dataBean("Odd News", "http://graphic.com.gh/news/odd-news.html"));
		graphic_arr.add(new dataBean("Showbiz", "http://graphic.com.gh/entertainment/showbiz-news.html"));
		graphic_arr.add(new dataBean("Celebrity", "http://graphic.com.gh/entertainment/celebrity.html"));
		graphic_arr.add(new dataBean("Education", "http://graphic.com.gh/news/education.html"));
		graphic_arr.add(new dataBean("Health", "http://graphic.com.gh/news/health.html"));

		livescore_arr.add(new dataBean("Home", "http://android.livescore.com"));
		livescore_arr.add(new dataBean("Premiership table", "http://android.livescore.com/#/soccer/england/premier-league/league-table/"));
		livescore_arr.add(new dataBean("Serie A table", "http://android.livescore.com/#/soccer/italy/serie-a/league-table/"));
		livescore_arr.add(new dataBean("La liga", "http://android.livescore.com/#/soccer/spain/primera-division/league-table/"));
		livescore_arr.add(new dataBean("Bundesliga", "http://android.livescore.com/#/soccer/germany/2-bundesliga/league-table/"));

		all_sports_arr.add(new dataBean("Football", "http://allsports.com.gh/"));
		all_sports_arr.add(new dataBean("Boxing", "http://allsports.com.gh/boxing/"));
		all_sports_arr.add(new dataBean("Athletics", "http://allsports.com.gh/athletics/"));
		all_sports_arr.add(new dataBean("Basketball", "http://allsports.com.gh/basketball/"));
		all_sports_arr.add(new dataBean("Tennis", "http://allsports.com.gh/tennis/"));
		all_sports_arr.add(new dataBean("Features", "http://allsports.com.gh/features/"));
		
		omgghana_arr.add(new dataBean("Home", "http://omgghana.com/"));
		omgghana_arr.add(new dataBean("News", "http://omgghana.com/news/"));
		omgghana_arr.add(new dataBean("Ghana News", "http://omgghana.com/news/ghanaian-news/"));
		omgghana_arr.add(new dataBean("Africa News", "http://omgghana.com/news/africa-news/"));
		omgghana_arr.add(new dataBean("World News", "http://omgghana.com/news/world-news/"));
		omgghana_arr.add(new dataBean("Entertainment", "http://omgghana.com/entertainment/"));
		omgghana_arr.add(new dataBean("Business news", "http://omgghana.com/business-news/"));

		// Starts with the first tab's entries, matching text_color_reset(1) in onCreate, so the
		// first tab shows 12 rows.
		adapter_arr.clear();
		adapter_arr.addAll(myjoyonline_arr);
	}

	/**
	 * Counts every tab and row tap and raises ad_flag when the count reaches ad_show_counter,
	 * which steps from 1 to 6 to 15. Tap 1 matches 1 and sets the target to 6, taps 2 to 5 match
	 * nothing, and tap 6 sets the target to 15. Tap 15 matches, but neither branch changes the
	 * target, and ad_counter only grows, so no later tap matches.
	 */
	private void intertial_ad_show_counter() {
		ad_counter++;
		if(ad_show_counter == ad_counter){
			ad_flag = true;
			if(ad_show_counter == 1)
				ad_show_counter = 6; //show next on the 6th click
			else if(ad_show_counter == 6)
				ad_show_counter = 15;	//then on the 15th click
		}

		// ad_flag stays true until an interstitial actually loads, so every tap in the meantime,
		// even one that did not match, starts another request.
		if(ad_flag)
			adshow();
	}

	private void adshow(){    	
		// Builds a fresh interstitial on every call, each with its own listener and load request.
		interstitial = new InterstitialAd(MainActivity.this);
		interstitial.setAdUnitId(AD_UNIT_SAMPLE);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Shows the ad and clears ad_flag only after loading succeeds; if loading fails,
				// the flag stays set and the next tap tries again.
				if (interstitial.isLoaded()) {
					interstitial.show();
					ad_flag = false;
				}
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	private void adMobService(){

		// Built in code and kept out of the layout until an ad arrives.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER); 
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		ad_layout = findViewById(R.id.ad_layout_footer);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Adding a view that already has a parent throws, so the footer is cleared first
				// in case onAdLoaded fires more than once.
				ad_layout.removeAllViews();
				ad_layout.setVisibility(View.VISIBLE);
				ad_layout.addView(adView);
			}
		}); 

		adView.loadAd(new AdRequest.Builder().build());

	}

	/**
	 * Adapter showing the menu titles of the selected tab.
	 */
	public static class propertyItemAdapter  extends BaseAdapter {
		/**
		 * Created once from the activity's context and reused to inflate each new row.
		 */
		private LayoutInflater mInflater;
		public propertyItemAdapter(Context context) {
			mInflater = LayoutInflater.from(context); 
		}
		@Override
		public int getCount() {
			// Reads the shared static list at call time, so the row count follows whatever a tab
			// handler last copied in.
			return (adapter_arr.size());
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		} 

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try{
				ViewHolder holder;
				// A null convertView means there is no row to recycle, so a new row is inflated
				// and its title view is cached in a ViewHolder tag; otherwise the cached holder is
				// reused and the lookup is skipped.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = mInflater.inflate(R.layout.property_custom_list, null);
					holder.menu_title = convertView.findViewById(R.id.menu_title); 
					convertView.setTag(holder);
				} 			
				else
				{
					holder = (ViewHolder) convertView.getTag();
				} 
				// Only the title is shown here, and the link is read when the row is tapped.
				holder.menu_title.setText(""+adapter_arr.get(position).getTitle());
			}catch(Exception e){			
				e.printStackTrace();
			}
			return convertView;
		}

		/**
		 * Caches a row's title view so that recycled rows skip the findViewById lookup.
		 */
		static class ViewHolder {
			public TextView menu_title; 
		}
	}

}
