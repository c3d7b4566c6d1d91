/*
 * Shows the active question pools for the exam in StaticValues.ExamId and opens the practice
 * screen, IntentValues.practiceActivityClass, on the chosen pool. onCreate reads the stored
 * purchase state, attaches an empty PoolAdapter, starts a thread that runs GetAllPools and shows a
 * progress dialog. GetAllPools reads pool rows through DBAdapter into a new list, then posts
 * returnRes to the UI thread, which moves the pools into the adapter and dismisses the dialog.
 * Free mode opens only the first two rows and offers the purchase screen for the rest, and
 * PoolAdapter marks each row Free, Premium or PURCHASED to match.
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

public class PoolSelectPracticeActivity extends ListActivity {
	private ProgressDialog m_ProgressDialog = null;
	/**
	 * GetAllPools replaces and fills this list on the loader thread, so it is no longer the
	 * adapter's list, and returnRes must copy its contents across.
	 */
	private ArrayList<Pool> m_pools = null;
	private PoolAdapter m_adapter;
	private Runnable viewPools;

	/**
	 * Set once by DetermineStatus in onCreate; onListItemClick and PoolAdapter.getView both read
	 * it, so the click rules and the row labels follow the same state.
	 */
	Enums.PurchaseState purchaseState;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);

		// Determine if the user purchased this app
		DetermineStatus();

		m_pools = new ArrayList<Pool>();
		this.m_adapter = new PoolAdapter(this, R.layout.row, m_pools);
		// The adapter is set before the thread starts, so returnRes always finds one to fill.
		setListAdapter(this.m_adapter);

		viewPools = new Runnable() {
			@Override
			public void run() {
				GetAllPools();
			}
		};
		Thread thread = new Thread(null, viewPools, "MagentoBackground");
		thread.start();
		// Assigned before returnRes can run: runOnUiThread from the loader thread queues the
		// runnable, which then runs only after onCreate has returned.
		m_ProgressDialog = ProgressDialog.show(PoolSelectPracticeActivity.this,
				"Please wait...", "Retrieving data ...", true);
	}

	private void DetermineStatus() {
		SharedPreferences settings = getSharedPreferences("MyPurchaseInfo", 0);
		// Purchase mode needs the exact stored value PURCHASED; a missing key defaults to FREE,
		// and any other text, including purchased, also means free mode.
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
			Intent newIntent = new Intent(this, IntentValues.practiceActivityClass);
			Bundle b = new Bundle();
			b.putString("PoolId", selection.getId());
			b.putString("IsMarked", "false");
			newIntent.putExtras(b);
			startActivity(newIntent);
		} else {
			// In free mode, rows 0 and 1 open directly; any later row shows the offer dialog
			// instead.
			if (position > 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("This pool of questions is only included with the premium edition of this application. Would you care to learn more?");
				// Back cannot dismiss this dialog; only Learn More or No Thanks. closes it.
				builder.setCancelable(false);
				builder.setPositiveButton("Learn More",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i = new Intent(
										PoolSelectPracticeActivity.this,
										IntentValues.purchaseActivityClass);
								startActivity(i);
								// This list is finished after the purchase screen starts, so
								// leaving that screen does not come back here.
								PoolSelectPracticeActivity.this.finish();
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
				Intent newIntent = new Intent(this,
						IntentValues.practiceActivityClass);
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
		int _createdDate = c.getColumnIndex("CreatedDate");

		Pool o1 = null;
		try {
			m_pools = new ArrayList<Pool>();
			// With no rows, the loop is skipped and m_pools stays empty; a row is kept only when
			// StringToBool reads its Active text as true.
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

			// Keeps the loader thread waiting two seconds after the rows are read, so the progress
			// dialog is shown for at least that time.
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
			// On the UI thread, each pool is added to the adapter's own list, and the final
			// notifyDataSetChanged redraws the rows.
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
		// A case-sensitive substring test on two spellings: True and xtrue give true, while TRUE
		// and 1 give false.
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
			// items is the same list the adapter's add appends to, so position indexes the
			// displayed rows.
			Pool o = items.get(position);
			if (o != null) {
				TextView poolName = (TextView) v.findViewById(R.id.toptext);
				TextView poolDuration = (TextView) v
						.findViewById(R.id.bottomtext);
				TextView poolLevel = (TextView) v
						.findViewById(R.id.purchaselevel);

				// Converts TimeLimit to seconds by dividing by 1000; 90000 becomes 90.0.
				double timeLimit = (o.getTimeLimit() / 1000.0);
				if (poolName != null) {
					poolName.setText("Pool Name: " + o.getName());
				}

				if (poolDuration != null) {
					poolDuration.setText("Time Limit: "
							+ timeCalculate(timeLimit));
				}

				if (poolLevel != null) {
					// position < 2 matches the position > 1 test in onListItemClick, so rows
					// marked Free are exactly those that open in free mode.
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
			// Rounds the seconds, then splits them into parts: 90.0 gives 0 hours, 1 - 0 = 1
			// minute and 90 - 0 - 60 = 30 seconds, formatted as 00:01:30.
			hours = Math.round(ttime) / 3600;
			minutes = (Math.round(ttime) / 60) - (60 * hours);
			seconds = Math.round(ttime) - 3600 * hours - 60 * minutes;
			return String.format("%02d:%02d:%02d", hours, minutes, seconds);
		}
	}
}
