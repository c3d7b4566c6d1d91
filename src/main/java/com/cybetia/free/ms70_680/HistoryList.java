/*
 * Shows saved test results as a list, loading them from the database on a background thread while
 * a progress dialog is up, then handing them to the UI thread through returnRes. m_historys is
 * shared between the two threads: GetAllHistory replaces it with a freshly filled list, and
 * returnRes copies its elements into the adapter. Long-pressing a row opens a context menu that
 * can delete that record, clear every record, or return to the main menu. Both deletions ask for
 * confirmation first, then call reload, which repeats the load with a new, empty adapter.
 * HistoryAdapter draws each row and marks it passed or failed by percentage.
 */
package com.cybetia.free.ms70_680;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class HistoryList extends ListActivity {

	private ProgressDialog m_ProgressDialog = null; 
	/**
	 * Rebuilt around a new empty list on each reload; onContextItemSelected reads its items by
	 * position to find the pressed record.
	 */
	private HistoryAdapter m_adapter;
	/**
	 * Replaced by GetAllHistory on the background thread and read by returnRes on the UI thread once
	 * that thread has finished.
	 */
	private ArrayList<History> m_historys = null;
	private Runnable viewHistorys;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historylistlayout);
		
		// Long-pressing a row now calls onCreateContextMenu, which fills the menu that
		// onContextItemSelected handles.
		this.registerForContextMenu(this.getListView());
		
		m_historys = new ArrayList<History>();
		
        // The list starts empty; rows appear only when returnRes adds them after loading.
        this.m_adapter = new HistoryAdapter(this, R.layout.historyrow, m_historys);
        setListAdapter(this.m_adapter);
        
		viewHistorys = new Runnable(){
            public void run() {
               GetAllHistory();
            }
        };
        // Loading runs off the UI thread so the screen stays responsive; the name only labels the
        // thread.
        Thread thread =  new Thread(null, viewHistorys, "MagentoBackground");
        thread.start();
        // Dismissed by returnRes, which GetAllHistory posts from its finally block, so the dialog
        // also closes when loading throws inside the try.
        m_ProgressDialog = ProgressDialog.show(this, "Please wait...", "Retrieving data ...", true);
	}
	
	/**
	 * Repeats onCreate's load steps without setContentView, swapping in a new empty adapter so
	 * rows from before a delete are dropped rather than having the reloaded rows appended after
	 * them.
	 */
	private void reload() {
		this.registerForContextMenu(this.getListView());
		
		m_historys = new ArrayList<History>();
		
        this.m_adapter = new HistoryAdapter(this, R.layout.historyrow, m_historys);
        setListAdapter(this.m_adapter);
        
		viewHistorys = new Runnable(){
            public void run() {
               GetAllHistory();
            }
        };
        Thread thread =  new Thread(null, viewHistorys, "MagentoBackground");
        thread.start();
        // Showing the dialog after start() is fine because returnRes is posted to the UI thread
        // and cannot run until this handler returns, by which time m_ProgressDialog is set.
        m_ProgressDialog = ProgressDialog.show(this, "Please wait...", "Retrieving data ...", true);
	}
	
	 @Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		 super.onCreateContextMenu(menu, v, menuInfo);
		 MenuInflater inflater = getMenuInflater();
     // The items in this menu resource carry the ids that onContextItemSelected switches on.
     inflater.inflate(R.menu.history_context_menu_items, menu);
	 }

	 @Override
	 public boolean onContextItemSelected(MenuItem item) {
		boolean result = true;	    
		 AdapterView.AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo(); 

		 // position indexes the same list the adapter displays, so myH is the record in the
		 // long-pressed row.
		 History myH = m_adapter.items.get(info.position);
		 
		  switch (item.getItemId()) 
		  {
		  	case R.id.remove_item:
			  deleteRecord(myH.getId());
			  break;
		  	case R.id.clear_all:
		  		showDeleteAllDialog();
		  		break;
		  	case R.id.main_menu:
		  		goMainMenu();
		  		break;

		  default:
			  // Returning false for unknown ids lets the framework handle the item in its usual
			  // way.
			  result = false;
		  }

		  return result;
	 } 

	/**
	 * Only Yes deletes and reloads; No just closes, and setCancelable(false) keeps the Back key
	 * from dismissing the dialog without an answer.
	 */
	private void deleteRecord(final String recordId)
	{
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setMessage("This will delete this record. Are you sure?");
		  builder.setCancelable(false);
		  builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		  	public void onClick(DialogInterface dialog, int id) {
		  		deleteSingleRecord(recordId);
		  		reload();
		  	}
		  });
		  builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		  	public void onClick(DialogInterface dialog, int id) {
		  			dialog.cancel();
		  		}
		  	});
		 
		  AlertDialog alert = builder.create();
		  alert.show();
		}

	private void showDeleteAllDialog()
	{
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setMessage("This will delete ALL RECORDS. Are you sure?");
		  builder.setCancelable(false);
		  builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		  	public void onClick(DialogInterface dialog, int id) {
		  		deleteAllRecords();
		  		reload();
		  	}
		  });
		  builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		  	public void onClick(DialogInterface dialog, int id) {
		  			dialog.cancel();
		  		}
		  	});
		 
		  AlertDialog alert = builder.create();
		  alert.show();
	}
	
	/**
	 * Each delete opens its own DBAdapter and closes it right away, so no connection is held
	 * between calls.
	 */
	private void deleteSingleRecord(String recordId) {
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();
		
		myDB.deletehistoryrecord(recordId);
		myDB.close();
	}
	
	private void deleteAllRecords() {
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();
		
		myDB.deleteallhistoryrecords();
		myDB.close();
	}

	private void goMainMenu() {
		Intent i = new Intent(this, IntentValues.mainMenuActivityClass);
		// CLEAR_TOP finishes any activities stacked above an existing main menu instead of adding
		// another copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**
	 * Runs on the UI thread once loading ends, whether it succeeded or threw.
	 */
	private Runnable returnRes = new Runnable() {

        public void run() {

        	// When nothing was loaded the copy is skipped, but the dialog is still dismissed and
        	// the list refreshed.
        	if (m_historys != null && m_historys.size() > 0){
            	
	 	          m_adapter.notifyDataSetChanged();
	 	          // m_historys now holds the list GetAllHistory built, not the one the adapter was
	 	          // created with, so adding each element fills the adapter once, with no
	 	          // duplicates.
	 	          for(int i=0;i<m_historys.size();i++)
	 	          m_adapter.add(m_historys.get(i));
	 	          
	 	         }
	 	         m_ProgressDialog.dismiss();
	 	         m_adapter.notifyDataSetChanged();
        }
    };
	
	/**
	 * Runs on the background thread; it opens the database itself and closes it in the finally
	 * block before posting returnRes.
	 */
	public void GetAllHistory() {
		DBAdapter db = new DBAdapter(this);
		db.open();
		
		Cursor c = db.getHistory();
			
		// Column positions are looked up once by name and reused for every row.
		int _id = c.getColumnIndex("Id");
    	int _poolid = c.getColumnIndex("PoolId");
    	int _formatid = c.getColumnIndex("FormatId");
    	int _numberquestions = c.getColumnIndex("NumberQuestions");
    	int _numberanswered = c.getColumnIndex("NumberAnswered");
    	int _numbercorrect = c.getColumnIndex("NumberCorrect");
    	int _datetake = c.getColumnIndex("DateTaken");

		
	    try {
        	m_historys = new ArrayList<History>();
        	        	
        	// The count check keeps moveToFirst and the do/while from reading a row that isn't
        	// there when the table is empty.
        	if (c.getCount() > 0){
        		c.moveToFirst();
        		
        			do {
	    				History myH = new History();
	    						    				
			    		myH.setId(c.getString(_id));
			    		myH.setPoolId(c.getString(_poolid));
			    		myH.setFormatId(c.getString(_formatid));
			    		myH.setNumberQuestions(c.getInt(_numberquestions));
			    		myH.setNumberAnswered(c.getInt(_numberanswered));
			    		myH.setNumberCorrect(c.getInt(_numbercorrect));
			    		myH.setDateTaken(c.getString(_datetake));
			    		
			    		m_historys.add(myH);
        			}
        		while(c.moveToNext()); 
        		
    		}
      	    // Holds the thread two seconds after loading, so the dialog stays up at least that
      	    // long; an InterruptedException falls into the catch below.
      	    Thread.sleep(2000);
        	
       	} catch (Exception e) {
	              Log.e("BACKGROUND_PROC", e.getMessage());
	      } finally {
	    	  c.close();
	    	  
	    	  if(db!=null) {
	    		  db.close();
	    	  }
	    	  
	    	  // Adapter changes must happen on the UI thread, so the result is posted there rather
	    	  // than applied here.
	    	  runOnUiThread(returnRes);
	    }
		
	}

	private Date ConvertToDate(String dateString)
    {
           Date convertedDate = null;
           SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyyy HH:mm:ss z");
           try
           {
           convertedDate = (Date)dateFormat.parse(dateString);
        		   Log.i("SocialFeedLatestBuzz", "convertedDate =  " + convertedDate);
           }
           catch (ParseException e)
           {
              e.printStackTrace();
           }
           catch (Exception e)
           {
              e.printStackTrace();
           }
           return convertedDate;
    }

	private class HistoryAdapter extends ArrayAdapter<History> {

        private ArrayList<History> items;

        public HistoryAdapter(Context context, int textViewResourceId, ArrayList<History> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                // A recycled row view is reused as is; only a fresh one is inflated from
                // historyrow.
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.historyrow, null);
                }
                History o = items.get(position);
                // Each TextView is null-checked, so a row layout lacking any of them still draws
                // the rest.
                if (o != null) {
                        TextView tt = (TextView) v.findViewById(R.id.tvTitle);                        
                        TextView te = (TextView) v.findViewById(R.id.tvExam);                        
                        TextView ts = (TextView) v.findViewById(R.id.tvScore);
                        TextView td = (TextView) v.findViewById(R.id.tvDate);
                        
                       if (te != null) {
                    	   te.setText("Simulation Type: " + o.getFormatId());
                    	}
                    	
                    	if (td != null) {
                    	   td.setText("Taken: " + o.getDateTaken());
                    	}
                    	
                   	
                    	if (ts != null) {
                    	   ts.setText("Correct/Total: " + o.getNumberCorrect() + " / " + o.getNumberQuestions());                            	
                    	}
                    	
                    	if (tt != null)
                    	{
                    		setPassText(o.getNumberQuestions(), o.getNumberCorrect(), tt);                   	             	
                    	}
                      
                } 
                
                return v;
        }

		/**
		 * Example: 35 correct of 50 gives 70.0, above 69, so "Passed with 70%" in green; 34 of 50
		 * gives 68.0, "Failed with 68%" in red; 139 of 200 gives 69.5, which passes and shows as
		 * 69%.
		 */
		private void setPassText(int total, int correct, TextView tvTitle) {
	    	float myPercent;
	    	// Casting 100 to float makes the whole expression float division, so 7 of 9 yields
	    	// 77.77… and not the 77 that integer division would give.
	    	myPercent = (float)100*correct/total;
	    	if (myPercent > 69) {
	    		tvTitle.setText("Result: Passed with " + Integer.toString((int)Math.floor(myPercent)) + "%");
	    		tvTitle.setTextColor(Color.GREEN);
	    		tvTitle.setTextSize(17f);
	    	} else {
	    		tvTitle.setText("Result: Failed with " + Integer.toString((int)Math.floor(myPercent)) + "%");
	    		tvTitle.setTextColor(Color.RED);
	    		tvTitle.setTextSize(17f);
	    	}
	    	
		}
	}
}
