/*
 * Lists the active question pools for the exam whose id is in StaticValues.ExamId, and opens
 * MainActivity on the pool the user picks. onCreate reads the purchase state, attaches an empty
 * PoolAdapter, then starts a background thread that runs GetAllPools while a progress dialog is
 * shown. GetAllPools reads rows through DBAdapter into a fresh list and posts returnRes to the UI
 * thread, which copies the pools into the adapter and dismisses the dialog. In free mode only the
 * first two rows open; later rows offer the purchase screen instead, and PoolAdapter labels each
 * row to match.
 */
package com.cybetia.free.ms70_680;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrira.libs.Enums;

import java.util.ArrayList;

public class PoolSelectExamActivity extends ListActivity {

	private ProgressDialog m_ProgressDialog = null;
	/**
	 * GetAllPools fills this list on the background thread after replacing it, so it is no longer
	 * the list the adapter holds, and rows reach the screen only through returnRes.
	 */
	private ArrayList<Pool> m_pools = null;
	private PoolAdapter m_adapter;
	private Runnable viewPools;

	/**
	 * DetermineStatus sets this once in onCreate, and both onListItemClick and PoolAdapter.getView
	 * read it, so the row labels and the click rules agree.
	 */
	Enums.PurchaseState purchaseState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);

		// Determine if the user purchased the app
		DetermineStatus();

		m_pools = new ArrayList<Pool>();
		this.m_adapter = new PoolAdapter(this, R.layout.row, m_pools);
		// The adapter is attached before the loader thread starts, so returnRes always has an
		// adapter to add to.
		setListAdapter(this.m_adapter);

		viewPools = new Runnable() {
			@Override
			public void run() {
				GetAllPools();
			}
		};
		Thread thread = new Thread(null, viewPools, "MagentoBackground");
		thread.start();
		// The dialog is assigned before returnRes can run, because runOnUiThread called from
		// another thread queues the runnable, and it runs only after onCreate returns.
		m_ProgressDialog = ProgressDialog.show(PoolSelectExamActivity.this,
				"Please wait...", "Retrieving data ...", true);
	}

	private void DetermineStatus() {
		SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", 0);
		// Only the exact stored string PURCHASED selects purchase mode; a missing key falls back
		// to FREE, and any other value, such as purchased, also means free mode.
		String purchaseMode = settings.getString("purchaseMode", "FREE");

		if (purchaseMode.equals("PURCHASED")) {
			purchaseState = Enums.PurchaseState.PURCHASE_MODE;
		} else {
			purchaseState = Enums.PurchaseState.FREE_MODE;
		}
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		Pool selection = (Pool) l.getItemAtPosition(position);

		if (purchaseState == Enums.PurchaseState.PURCHASE_MODE) {
			Intent newIntent = new Intent(this, MainActivity.class);
			Bundle b = new Bundle();
			b.putString("PoolId", selection.getId());
			b.putString("IsMarked", "false");
			newIntent.putExtras(b);
			startActivity(newIntent);
		} else {
			// Positions 0 and 1 are the free pools; from position 2 onwards, a dialog offers the
			// purchase screen instead of opening the pool.
			if (position > 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("This pool of questions is only included with the premium edition of this application. Would you care to learn more?");
				// The dialog cannot be cancelled, so it closes only through one of its two
				// buttons.
				builder.setCancelable(false);
				builder.setPositiveButton("Learn More",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i = new Intent(PoolSelectExamActivity.this,
										IntentValues.purchaseActivityClass);
								startActivity(i);
								// Finishing here means that leaving the purchase screen does not
								// return to this list.
								PoolSelectExamActivity.this.finish();
							}
						});
				builder.setNegativeButton("No Thanks.",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();
			} else {
				Intent newIntent = new Intent(this, MainActivity.class);
				Bundle b = new Bundle();
				b.putString("PoolId", selection.getId());
				b.putString("IsMarked", "false");
				newIntent.putExtras(b);
				startActivity(newIntent);
			}
		}
	}

	public void GetAllPools() {
		DBAdapter db = new DBAdapter(this);
		db.open();
		Cursor c = db.getPools(StaticValues.ExamId);
		int _id = c.getColumnIndex("Id");
		int _examId = c.getColumnIndex("ExamId");
		int _name = c.getColumnIndex("Name");
		int _description = c.getColumnIndex("Description");
		int _timeLimit = c.getColumnIndex("TimeLimit");
		int _passingPercent = c.getColumnIndex("PassingPercent");
		int _active = c.getColumnIndex("Active");
		int _createdBy = c.getColumnIndex("CreatedBy");

		Pool o1 = null;
		try {
			m_pools = new ArrayList<Pool>();
			// An empty result skips the loop and leaves m_pools empty; rows whose Active text
			// StringToBool does not read as true are dropped.
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					if (StringToBool(c.getString(_active))) {
						o1 = new Pool();
						o1.setId(c.getString(_id));
						o1.setExamId(c.getString(_examId));
						o1.setName(c.getString(_name));
						o1.setDescription(c.getString(_description));
						o1.setTimeLimit(c.getInt(_timeLimit));
						o1.setPassingPercent(c.getInt(_passingPercent));
						o1.setActive(StringToBool(c.getString(_active)));
						o1.setCreatedBy(c.getString(_createdBy));
						m_pools.add(o1);
					}
				} while (c.moveToNext());
			}

			// Holds the background thread for two seconds after loading, so the progress dialog
			// stays up at least that long.
			Thread.sleep(2000);
		} catch (Exception e) {
			Log.e("BACKGROUND_PROC", e.getMessage());
		} finally {
			c.close();
			if (db != null)
				db.close();
			runOnUiThread(returnRes);
		}
	}

	private Runnable returnRes = new Runnable() {

		@Override
		public void run() {
			// Runs on the UI thread; each loaded pool is added to the adapter's own list, and that
			// list drives the rows.
			if (m_pools != null && m_pools.size() > 0) {
				m_adapter.notifyDataSetChanged();
				for (int i = 0; i < m_pools.size(); i++)
					m_adapter.add(m_pools.get(i));
			}
			m_ProgressDialog.dismiss();
			m_adapter.notifyDataSetChanged();
		}
	};

	public static boolean StringToBool(String boolValue) {
		boolean myBool = false;
		// Matches a substring, and is case-sensitive for two spellings: True and xtrue give true,
		// while TRUE or 1 give false.
		if (boolValue.contains("true") || boolValue.contains("True")) {
			myBool = true;
		}
		return myBool;
	}

	private class PoolAdapter extends ArrayAdapter<Pool> {

		private ArrayList<Pool> items;

		public PoolAdapter(Context context, int textViewResourceId,
				ArrayList<Pool> _items) {
			super(context, textViewResourceId, _items);
			this.items = _items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row, null);
			}
			// items is the list passed to the constructor, which the adapter's add also fills, so
			// position indexes the displayed rows.
			Pool o = items.get(position);
			if (o != null) {
				TextView poolName = (TextView) v.findViewById(R.id.toptext);
				TextView poolDuration = (TextView) v
						.findViewById(R.id.bottomtext);
				TextView poolLevel = (TextView) v
						.findViewById(R.id.purchaselevel);

				// TimeLimit is divided by 1000 to get seconds; for example, 5400000 becomes
				// 5400.0.
				double timeLimit = (o.getTimeLimit() / 1000.0);
				if (poolName != null) {
					poolName.setText("Pool Name: " + o.getName());
				}

				if (poolDuration != null) {
					poolDuration.setText("Time Limit: "
							+ timeCalculate(timeLimit));
				}

				if (poolLevel != null) {
					// The position < 2 split mirrors the position > 1 check in onListItemClick, so
					// rows labelled Free are exactly the ones that open in free mode.
					if (purchaseState == Enums.PurchaseState.FREE_MODE) {
						if (position < 2) {
							poolLevel.setText("Status: Free");
							poolLevel.setTextColor(Color.GREEN);
						} else {
							poolLevel.setText("Status: Premium");
							poolLevel.setTextColor(Color.RED);
						}
					} else {
						poolLevel.setText("Status: PURCHASED.");
						poolLevel.setTextColor(Color.GREEN);
					}
				}
			}
			return v;
		}

		public String timeCalculate(double ttime) {
			long hours = 0;
			long minutes = 0;
			long seconds = 0;
			// Rounds once and then splits into parts: 5400.0 gives 1 hour, 90 - 60 = 30 minutes
			// and 5400 - 3600 - 1800 = 0 seconds, formatted as 01:30:00.
			hours = Math.round(ttime) / 3600;
			minutes = (Math.round(ttime) / 60) - (60 * hours);
			seconds = Math.round(ttime) - 3600 * hours - 60 * minutes;
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}
	}
}
