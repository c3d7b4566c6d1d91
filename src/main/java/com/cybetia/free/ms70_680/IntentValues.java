/*
 * Gathers, for each activity the app launches, a Class reference used to build explicit intents
 * and a full-name string. Every public field is a non-final static copied from a private final
 * constant when the class loads, so the values are ready before any activity reads them. In the
 * shown code, MainMenu and HistoryList read only the Class fields, passing them to new
 * Intent(context, cls).
 */
package com.cybetia.free.ms70_680;

/**
 * Lookup table of activity classes and their full names. Each name string is the package name plus
 * a dotted suffix, e.g. "com.cybetia.free.ms70_680" + ".MainMenu".
 */
public class IntentValues {
	//Package Name
	private static final String _PackageName = "com.cybetia.free.ms70_680"; 
	
	//Main App Activities
	private static final String _MainActivity = ".MainActivity";
	/**
	 * Suffixes are joined to the package name below; each must keep its leading dot for the result
	 * to be a dotted name.
	 */
	private static final String _MainMenuActivity = ".MainMenu";
	private static final String _PoolSelectExamActivity = ".PoolSelectExamActivity";
	private static final String _HistoryActivity = ".HistoryActivity";
	private static final String _AboutActivity = ".AboutActivity";
	private static final String _PracticeActivity = ".PracticeActivity";
	private static final String _EndActivity = ".EndActivity";
	private static final String _PurchaseActivity = ".PurchaseActivity";
	private static final String _PoolSelectPracticeActivity = ".PoolSelectPracticeActivity";
	private static final String _RegisterActivity = ".registerActivity";


	
	
	//MainActivity Class
	private static final Class<MainActivity> _MainActivityClass = MainActivity.class;
	/**
	 * Being non-final, these public fields can be reassigned at run time, and every later intent
	 * built from them would follow the new value.
	 */
	public static Class<MainActivity> mainactivityClass = _MainActivityClass;
	public static String MainActivity = _PackageName + _MainActivity;

	//MainMenu Class
	private static final Class<MainMenu> _MainMenuActivityClass = MainMenu.class;
	/**
	 * HistoryList's goMainMenu uses this class with CLEAR_TOP to return to the start screen.
	 */
	public static Class<MainMenu> mainMenuActivityClass = _MainMenuActivityClass;
	/**
	 * Resolves to "com.cybetia.free.ms70_680.MainMenu".
	 */
	public static String MainMenuActivity = _PackageName + _MainMenuActivity;
	
	
	//PoolSelectExamActivity Class
	private static final Class<PoolSelectExamActivity> _poolSelectExamActivity = PoolSelectExamActivity.class;
	/**
	 * MainMenu's button2 opens this screen.
	 */
	public static Class<PoolSelectExamActivity> poolSelectExamActivityClass = _poolSelectExamActivity;
	public static String PoolSelectExamActivity = _PackageName + _PoolSelectExamActivity;
	
	//HistoryActivity Class
	private static final Class<HistoryList> _historyActivityclass = HistoryList.class;
	/**
	 * The History button (button3) in MainMenu opens HistoryList through this field.
	 */
	public static Class<HistoryList> historyActivityclass = _historyActivityclass;
	public static String HistoryActivity = _PackageName + _HistoryActivity;
	
	//AboutActivity Class
	private static final Class<AboutActivity> _aboutActivityclass = AboutActivity.class;
	public static Class<AboutActivity> aboutActivityclass = _aboutActivityclass;
	public static String AboutActivity = _PackageName + _AboutActivity;

	//PracticeActivity Class
	private static final Class<PracticeActivity> _practiceActivity = PracticeActivity.class;
	/**
	 * This is a separate entry from poolSelectPracticeActivityClass, which MainMenu's button1
	 * opens.
	 */
	public static Class<PracticeActivity> practiceActivityClass = _practiceActivity;
	public static String PracticeActivity = _PackageName + _PracticeActivity;
	
	//EndActivity Class
	private static final Class<EndActivity> _endActivity = EndActivity.class;
	public static Class<EndActivity> endActivityClass = _endActivity;
	public static String EndActivity = _PackageName + _EndActivity;
	
	//PurchaseActivity Class
	private static final Class<PurchaseActivity> _purchaseActivity = PurchaseActivity.class;
	/**
	 * Opened both by MainMenu's button6 and by the nag on every third launch in free mode.
	 */
	public static Class<PurchaseActivity> purchaseActivityClass = _purchaseActivity;
	public static String PurchaseActivity = _PackageName + _PurchaseActivity;
	
	//PoolSelectPracticeActivity
	private static final Class<PoolSelectPracticeActivity> _poolSelectPracticeActivity = PoolSelectPracticeActivity.class;
	public static Class<PoolSelectPracticeActivity> poolSelectPracticeActivityClass = _poolSelectPracticeActivity;
	public static String PoolSelectPracticeActivity = _PackageName + _PoolSelectPracticeActivity;
	
	//RegisterActivity Class
	private static final Class<RegisterActivity> _registerActivity = RegisterActivity.class;
	/**
	 * MainMenu's nag opens this on the first launch in free mode.
	 */
	public static Class<RegisterActivity> registerActivityClass = _registerActivity;
	public static String RegisterActivity = _PackageName + _RegisterActivity;
}
