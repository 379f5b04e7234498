/*
 * Runs the music client. startApp loads the resources, theme and localized commands, starts the
 * HTTP server thread behind a shared RequestQueue, shows a cover form with a progress bar, and
 * queues the category menu download. Replies land in static fields such as menuXmlData and the
 * content arrays. showMenu then builds the horizontal tab strip, and each tab selection goes
 * through getSimpleList, which either queues that tab's XML request or shows the list that
 * setListFlag already built. The show methods attach a list only while the matching tab or form is
 * still current, and many static fields are shared with the listener and form classes.
 */
package com.music;

import com.music.animation.InfiniteProgressIndicator;
import com.music.animation.Progress;
import com.music.form.contain.ActivitySongs;
import com.music.form.contain.Ringtone;
import com.music.form.contain.SearchSongs;
import com.music.form.contain.SearchSubjects;
import com.music.form.control.HttpConnectServer;
import com.music.form.control.OrderList;
import com.music.form.control.RequestQueue;
import com.music.list.content.ActivitySubjectContent;
import com.music.list.content.BasicMusicContent;
import com.music.list.content.RankContent;
import com.music.list.listener.ActivitySubjectListener;
import com.music.list.listener.SongListListener;
import com.music.list.renderer.MainRenderer;
import com.music.list.renderer.RecommendRenderer;
import com.sun.lwuit.Button;
import com.sun.lwuit.Command;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.events.SelectionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;
import com.sun.lwuit.plaf.Border;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class HomeMidlet extends MIDlet implements ActionListener,
		SelectionListener {

	public static boolean debug=false;
	/**
	 * checkVersion compares this, ignoring case, with the version in menuXmlData[6][1]; any
	 * difference forces an update and exit.
	 */
	private static String version = "1.0";
	/**
	 * The single main form: it holds the cover and progress bar at first, then the tab layout once
	 * the first activity list is built.
	 */
	public static Form startMenu;
	public List mlist;
	public static Resources res;
	private String categoryUrl = "http://music.example/MAS/DoTask?Task=CategoryManagement&xsl=pcIni.xsl";
	/**
	 * Tab order fixes the indices used everywhere: 0 activity, 1 rank, 2 recommend, 3 ringtone, 4
	 * search, matching the getSimpleList cases and the bar_0N/btn_0N images loaded in showMenu.
	 */
	private static final String[] menuNames = { "活動", "排行", "推薦", "答鈴", "搜尋" };
	/**
	 * Their ids 1, 2 and 3 are the switch keys in actionPerformed.
	 */
	private Command backCommand, aboutCommand, exitCommand;
	private Hashtable menuNameByLabel = new Hashtable();
	private OrderList orderList = new OrderList();

	private Container ringMenuContainer = new Container(new BoxLayout(
			BoxLayout.Y_AXIS));
	private Container searchMenuContainer = new Container(new BoxLayout(
			BoxLayout.Y_AXIS));

	private Label iconLabel;
	/**
	 * One header image per tab, filled in showMenu and swapped into iconLabel by selectionChanged.
	 */
	private Image[] barImages = new Image[menuNames.length];
	

	public static boolean applyRingtone = false;

	/**
	 * Rows read in this code: [0] activity, [1] rank, [2] recommend, [3] search, [6] update URL
	 * and version, [7] ringtone; column 0 holds the request URL.
	 */
	public static String[][] menuXmlData = new String[8][2];

	
	public static RankContent[] rankArray;
	public static ActivitySubjectContent[] activityArray;
	public static BasicMusicContent[] reArray;
	public static BasicMusicContent[] bArray;
	public static BasicMusicContent[] lArray;
	public static BasicMusicContent[] nArray;
	public static BasicMusicContent[] wArray;
	

	public static String[] cSearchName;
	public static String[] cSearchUrl;

	public static String[] hotSearchName;
	public static String[] hotSearchUrl;

	public static String[] keySearchName;
	public static String[] keySearchUrl;
	
	/**
	 * Percentage shown on the cover: 0, 10 and 40 during startApp, and 80 when the first activity
	 * list is built.
	 */
	public static byte downloadLength;

	private Progress progressBar;

	public Hashtable imgPool = new Hashtable();
	public Hashtable albumPool = new Hashtable();
	public Vector seqImg = new Vector();
	public Vector seqAlbumImg = new Vector();
	
	public static String MSISDN="";

	public static final int SIMPLELIST_NUMBERS = 5;

	/**
	 * Shared by every class that queues requests for the server thread; each entry is a string
	 * with cmd, name and type parts, pushed with the tag "cmd".
	 */
	public static RequestQueue requestQueue;

	public static Form callbackshowform;


	/**
	 * Content lists for tabs 0 to 2; they stay null until setListFlag builds them, which is why
	 * MainMenuForm checks them for null.
	 */
	public List ranklist, reclist, actlist = null;

	/**
	 * Built by initRingMenu and initSearchMenu; MainMenuForm focuses element 0 when tab 3 or 4 is
	 * reached.
	 */
	Button[] ringButtons;
	Button[] searchButtons;
	
		/**
		 * The NotLoaded flags make each tab's request happen once; the Visible flags say whether
		 * setListFlag has built that tab's list, so the show methods do nothing before then.
		 */
		private boolean firstActivityPending = true,
				activityVisible = false, rankVisible = false, recVisible = false,
				activityNotLoaded = true, rankNotLoaded = true,
				recNotLoaded = true;

		/**
		 * Turned on only once the tab layout exists; until then MainMenuForm skips its focus
		 * handling.
		 */
		boolean menuFocusMode = false;

		SearchSubjects searchSubjects;
		public static Ringtone ringtone;

		public static String RingtoneMember = "N";
		private Resources newResources;
		public static int gVol = 50;
		
		/**
		 * Stays true until the first activity list replaces the cover; after that, a later
		 * startApp only reshows startMenu instead of reinitialising.
		 */
		public static boolean run=true;

	
	public void startApp() {
		if (run) {
			progressBar = new Progress();
			// Display.init must come before any LWUIT form or theme call below.
			Display.init(this);
			final Display display = Display.getInstance();
			display.setThirdSoftButton(true);

			UIManager.getInstance().getLookAndFeel().setReverseSoftButtons(true);
			HttpConnectServer server = new HttpConnectServer(this);
			requestQueue = new RequestQueue(server);

			// The server thread is started here, before the first push below.
			server.start();
			try {

				res = Resources.open("/resources.res");

				newResources = Resources.open("/new.res");

				UIManager.getInstance().setThemeProps(
						newResources.getTheme("iTheme"));
				
				// The zh_TW table also supplies the exit, back and about labels; a missing key
				// makes get return null and toString throw, and the outer catch then skips every
				// later step.
				Hashtable hash = res.getL10N("localize", "zh_TW");
				UIManager.getInstance().setResourceBundle(hash);

				exitCommand = new Command(hash.get("exit").toString(), 1);
				backCommand = new Command(hash.get("back").toString(), 2);
				aboutCommand = new Command(hash.get("about").toString(), 3);

				searchSubjects = new SearchSubjects();
				ringtone = new Ringtone();
				startMenu = new MainMenuForm(this);

				Label lab = new Label("下載中....");
				Container container = new Container(new BoxLayout(
						BoxLayout.Y_AXIS));
				downloadLength = 0;
				progressBar.setProgress(downloadLength);

				try {
					container.addComponent(lab);

					container.addComponent(progressBar);
				} catch (Exception e) {
				}

				// BorderLayout lets the loading container sit in SOUTH now and the tab content
				// take CENTER later.
				startMenu.setLayout(new BorderLayout());
				startMenu.addComponent(BorderLayout.SOUTH, container);

				startMenu.setScrollable(false);
				startMenu.getStyle().setBgImage(res.getImage("cover.png"));

				startMenu.show();

				// The category menu download runs on the server thread; its reply fills
				// menuXmlData, which showMenu and getSimpleList later index into. It is queued
				// once the cover shows, so the version dialog it may open is not hidden by it.
				requestQueue.push("<cmd>" + categoryUrl
						+ "</cmd><name>menu</name><type>XML</type>", "cmd");

				downloadLength = 10;
				progressBar.setProgress(downloadLength);

				// Both submenus are built up front, so getSimpleList cases 3 and 4 only need to
				// attach their containers.
				initRingMenu();
				initSearchMenu();
				

				downloadLength = 40;
				progressBar.setProgress(downloadLength);
			} catch (Exception e) {

			}

			// Set last; SongListListener and the tab listeners reach the midlet through this
			// static.
			homeMidlet = this;
		} else {
			startMenu.show();
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {

		this.notifyDestroyed();
	}

	/**
	 * Dispatches the form commands by id: 1 exits after confirmation, 2 returns to the main form,
	 * 3 opens the about page.
	 */
	public void actionPerformed(ActionEvent ae) {
		Command cmd = ae.getCommand();
		switch (cmd.getId()) {

		case 1: {
			// Dialog.show returns true for its first button, here "否", so the app exits only when
			// the second button, "是", is chosen.
			if (!Dialog.show("音樂台", "是否確定要離開", "否", "是"))
			{
				destroyApp(true);
			}
		}
			break;
		case 2: {
			startMenu.show();
		}
			break;
		case 3: {
			Form aboutForm = new Form("說明");
			aboutForm.setScrollable(false);
			aboutForm.setLayout(new BorderLayout());

			TextArea aboutArea = new AboutTextArea(this, 2, 30);
			// setWidestChar is static, so it changes width measurement for every TextArea, not
			// just this one.
			TextArea.setWidestChar('禮');
			aboutArea.setEditable(false);
			// Wrapped by hand into 11-character lines (lineNum 12) with fitTextLine.
			aboutArea.setText(fitTextLine("星光通訊音樂台提供即時的音樂資訊與服務。", 12));

			aboutForm.addComponent(BorderLayout.CENTER, aboutArea);
			aboutForm.addCommand(new BackCommand(this, "返回"));
			aboutForm.show();
		}
			break;
		default:
			break;
		}
	}

	/**
	 * Breaks the text into pieces of lineNum-1 characters separated by newlines. For example, 20
	 * chars with lineNum 12 gives one 11-char line plus the remaining 9, and 24 chars give two
	 * 11-char lines plus the last 2.
	 */
	public String fitTextLine(String string, int lineNum) {

		String buf = new String("");
		int totalLength = string.length();
		// The block count uses lineNum, but each piece is one char shorter, so the tail can be
		// longer than a line: 23 chars with lineNum 12 gives one 11-char line, then 12 chars. A
		// lineNum of 0 throws ArithmeticException.
		int line = totalLength / lineNum;
		int startIndex = 0;
		for (int i = 0; i < line; i++) {
			buf = buf.concat(string.substring(startIndex, startIndex
					+ (lineNum - 1)));

			buf = buf.concat("\n");

			startIndex = startIndex + (lineNum - 1);
		}

		// Appends whatever the loop did not consume; an empty string gives 0 blocks and an empty
		// result.
		if (startIndex < totalLength)
			buf = buf.concat(string.substring(startIndex));

		return buf;
	}

	/**
	 * synchronized serializes calls on this midlet, so two tab changes cannot both see a NotLoaded
	 * flag as true and queue the same request twice.
	 */
	public synchronized void getSimpleList(int key) {

		InfiniteProgressIndicator pi = null;

		// A fresh waiting indicator is built on each call and placed in CENTER for tabs 1 and 2
		// while their request is pending.
		Container waitingContainer = new Container(new FlowLayout());
		Label waitingLabel = new Label("擷取資訊中.....");

		try {
			pi = new InfiniteProgressIndicator(Image.createImage("/wait-circle.png"));

		} catch (IOException e) {
			e.printStackTrace();
		}

		waitingContainer.addComponent(pi);
		waitingContainer.addComponent(waitingLabel);

		try {
			switch (key) {
			case (0): {

				// The flag is cleared as soon as the request is queued, not when the reply
				// arrives; a repeat selection before then calls showActivity, which does nothing
				// until activityVisible is set.
				if (activityNotLoaded) {
					requestQueue.push("<cmd>" + menuXmlData[0][0]
							+ "</cmd><name>activityxml</name><type>XML</type>",
							"cmd");
					
		    		activityNotLoaded = false;
				}
				
				else {
					showActivity();
				}
			}break;
		
			case (1): {
				if (startMenu.contains(waitingContainer)) {
					startMenu.removeComponent(waitingContainer);
				}

				startMenu.addComponent(BorderLayout.CENTER, waitingContainer);
				startMenu.show();

				if (rankNotLoaded) {
					String url = menuXmlData[1][0];
					// Everything from the pagesize value on is replaced: a URL ending
					// "?id=5&pagesize=10&pagecount=3" becomes "?id=5&pagesize=20&pagecount=1",
					// because 9 is the length of "pagesize=".
					int pageSizeIndex = url.indexOf("pagesize=");

					// ask for the first page with 20 entries
					url = url.substring(0, pageSizeIndex + 9) + "20&pagecount=1";
					requestQueue.push(
							"<cmd>" + url + "</cmd><name>rankxml</name><type>XML</type>",
								"cmd");

					rankNotLoaded = false;
				}

				else {
					showRank();
				}
			}
				break;

			case (2): {

				if (startMenu.contains(waitingContainer)) {
					startMenu.removeComponent(waitingContainer);
				}

				startMenu.addComponent(BorderLayout.CENTER, waitingContainer);
				startMenu.show();

				if (recNotLoaded) {
					requestQueue.push("<cmd>" + menuXmlData[2][0]
							+ "</cmd><name>reXml</name><type>XML</type>", "cmd");

					recNotLoaded = false;

				} else {

					showRecommand();
				}

			}break;
			// Tabs 3 and 4 need no download here; their containers were built in startApp, and
			// only their buttons trigger requests.
			case (3): {

				startMenu.addComponent(BorderLayout.CENTER, ringMenuContainer);

				
				startMenu.show();
			}break;
			case (4): {
				
				
				startMenu.addComponent(BorderLayout.CENTER, searchMenuContainer);
				
				startMenu.show();
			}break;
			default:break;
			
			
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Called by mlist on each tab move; newSelected indexes both barImages and getSimpleList's
	 * switch, and any exception is dropped.
	 */
	public void selectionChanged(int oldSelected, int newSelected) {

		try {


			iconLabel.setIcon(barImages[newSelected]);
			getSimpleList(newSelected);

		} catch (Exception e) {
		}
	}

	/**
	 * Builds four 40-pixel-high buttons; their texts double as keys in RingtoneTabListener, so
	 * renaming one without changing the listener sends it to index 0.
	 */
	public void initRingMenu() {
		String[] menuName = { "基本音", "白天音", "晚上音", "週末音" };
		ringButtons = new Button[menuName.length];

		Dimension preferredSize;
		// Clearing first keeps a repeated call from stacking duplicate buttons.
		ringMenuContainer.removeAll();
		for (int i = 0; i < ringButtons.length; i++) {
			ringButtons[i] = new Button(
menuName[i]);

			
			preferredSize = ringButtons[i].getPreferredSize();
			preferredSize.setHeight(40);
			ringButtons[i].setPreferredSize(preferredSize);

			ringButtons[i].setIcon(res.getImage("icon_bluedot.png"));
			ringButtons[i].setTextPosition(Label.RIGHT);
			ringButtons[i].setAlignment(Label.LEFT);
			ringButtons[i].getStyle().setBgImage(res.getImage("listbg.png"));
			ringButtons[i].getStyle().setBorder(Border.createEmpty(), false);
			ringButtons[i].getStyle().setBgColor(0x006699, false);
			ringButtons[i].getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
							Font.SIZE_MEDIUM));

			ringButtons[i].addActionListener(new RingtoneTabListener(this));
			ringMenuContainer.addComponent(ringButtons[i]);
		}

	}

	public void showRingMenu() {


		ringtone.changeTable();

	}

	public void showSearchSubject() {
		searchSubjects.ChangeSearchTabe();
	}

	/**
	 * Same styling as initRingMenu; SearchTabListener maps these four texts to indices 0 to 3.
	 */
	public void initSearchMenu() {
		String[] menuName = { "分類", "主題", "熱門", "搜尋" };
		searchButtons = new Button[menuName.length];

		Dimension preferredSize;
		for (int i = 0; i < searchButtons.length; i++) {
			searchButtons[i] = new Button(
menuName[i]);

			preferredSize = searchButtons[i].getPreferredSize();
			preferredSize.setHeight(40);
			searchButtons[i].setPreferredSize(preferredSize);
			searchButtons[i].setIcon(res.getImage("icon_bluedot.png"));
			searchButtons[i].setTextPosition(Label.RIGHT);
			searchButtons[i].setAlignment(Label.LEFT);

			searchButtons[i].getStyle().setBgImage(
					res.getImage("listbg.png"));

			searchButtons[i].getStyle().setBorder(Border.createEmpty(), false);
			searchButtons[i].getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
							Font.SIZE_MEDIUM));

			searchButtons[i].addActionListener(new SearchTabListener(this));
			searchMenuContainer.addComponent(searchButtons[i]);
		}
		

	}

	/**
	 * Needs menuXmlData already filled, because it reads rows 6 and 3 and getSimpleList(0) reads
	 * row 0. It builds the tab strip and header but does not place them; setListFlag("activity")
	 * does that.
	 */
	public void showMenu() {
		
		Label[] btnPng = new Label[menuNames.length];

		for (int i = 0; i < menuNames.length; i++) {
			// Image names are 1-based: tab 0 uses bar_01.gif and btn_01.png.
			barImages[i] = res.getImage("bar_0" + (i + 1) + ".gif");
			btnPng[i] = new Label(res.getImage("btn_0" + (i + 1) + ".png"));
			menuNameByLabel.put(btnPng[i], menuNames[i]);
		}

		mlist = new List(btnPng);

		mlist.setListCellRenderer(new MainRenderer());
		mlist.setOrientation(List.HORIZONTAL);
		mlist.setFixedSelection(12);
		mlist.setSmoothScrolling(true);
		
		mlist.getStyle().setBgTransparency(0);
		mlist.getStyle().setBorder(Border.createEmpty());
		mlist.setItemGap(8);

		mlist.addSelectionListener(this);

		iconLabel = new Label(barImages[0]);
		

		mlist.setScrollAnimationSpeed(300);

		// Runs before any tab request; a mismatch opens the update URL and exits from within
		// checkVersion.
		checkVersion(menuXmlData[6][0], menuXmlData[6][1]);

		// Loads the activity tab first, since building its list is what swaps the cover for the
		// tab layout.
		getSimpleList(0);

		// The search data is queued right away, whatever tab is selected.
		requestQueue.push("<cmd>" + menuXmlData[3][0]
				+ "</cmd><name>searchxml</name><type>XML</type>", "cmd");

		
	}

	/**
	 * Builds the list for key "activity", "rank" or "rec" through OrderList and appends a trailing
	 * "更多.." entry; flag becomes the matching Visible flag that the show methods check. Any other
	 * key only creates the listener.
	 */
	public void setListFlag(String key, boolean flag) {


		final SongListListener songListListener = new SongListListener(startMenu,
				backCommand, HomeMidlet.homeMidlet);

		if (key.equals("activity")) {
			try {
				actlist = orderList.setMusicList("activity", false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			ActivitySubjectContent activitySubjectContent = new ActivitySubjectContent();
			activitySubjectContent.setSubjectName("更多..");
			actlist.addItem(activitySubjectContent);

			actlist.addActionListener(new ActivitySubjectListener(startMenu));
			actlist.getStyle().setBorder(Border.createEmpty());
			
			// Only the first activity list rebuilds the main form: the cover and progress bar are
			// removed, the header and tab strip placed, and the commands attached. Then
			// menuFocusMode enables MainMenuForm's key handling, and run stops startApp from
			// reinitialising.
			if (firstActivityPending) {
				downloadLength = 80;
				progressBar.setProgress(downloadLength);

				startMenu.removeAll();
				startMenu.getStyle().setBgImage(newResources.getImage("iphone"));
				
				startMenu.addComponent(BorderLayout.NORTH, iconLabel);
				startMenu.addComponent(BorderLayout.SOUTH, mlist);

				startMenu.addCommand(exitCommand);
				startMenu.addCommand(aboutCommand);
				startMenu.setCommandListener(this);


				firstActivityPending = false;
				menuFocusMode = true;
				run=false;
			}

			activityVisible = flag;

			// Activity returns here, so the shared SongListListener is used only by the rank and
			// rec lists.
			return;
		}

		if (key.equals("rank")) {

			try {
				ranklist = orderList.setMusicList("rank", false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			RankContent rankContent = new RankContent();
			rankContent.setSongName("更多..");
			ranklist.addItem(rankContent);
			ranklist.addActionListener(songListListener);

			ranklist.getStyle().setBorder(Border.createEmpty());

			rankVisible = flag;

		} else if (key.equals("rec")) {

			try {
				reclist = orderList.setMusicList("recommend", false);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			BasicMusicContent basicMusicContent = new BasicMusicContent();
			basicMusicContent.setSongName("更多..");
			reclist.addItem(basicMusicContent);

			reclist.addActionListener(songListListener);

			reclist.getStyle().setBorder(Border.createEmpty());

			recVisible = flag;

		}

	}

	public void showActivity()
    {
    	// Adds the activity list only while tab 0 is still selected, and only once, since contains
    	// is checked first.
    	if (activityVisible&&mlist.getSelectedIndex()==0)
		{
			if(startMenu.contains(actlist) == false)
				startMenu.addComponent(BorderLayout.CENTER,actlist);
			startMenu.show();
			
		}
    	
    }
	
	public void showSongs(BasicMusicContent[] musicArray) {
		List list = orderList.crateList(musicArray, new RecommendRenderer());

		list.addActionListener(new SongListListener(
				ActivitySongs.asForm));

		// The new list is kept only if ActivitySongs.asForm is still on screen; otherwise it is
		// discarded.
		Form temp = Display.getInstance().getCurrent();


		if (temp.equals(ActivitySongs.asForm)) {
			ActivitySongs.asForm.addComponent(BorderLayout.CENTER, list);

			ActivitySongs.asForm.show();
		}
	}

	public void showSearchResult(BasicMusicContent[] musicArray) {
		List list = orderList.crateList(musicArray, new RecommendRenderer());

		list.addActionListener(new SongListListener(
				SearchSongs.searchSongsForm));

		// As in showSongs, the result list is shown only if the search form is still current.
		Form temp = Display.getInstance().getCurrent();


		if (temp.equals(SearchSongs.searchSongsForm)) {
			SearchSongs.searchSongsForm.addComponent(BorderLayout.CENTER, list);

			SearchSongs.searchSongsForm.show();
		}
	}

	public void showRecommand()
    {
    	// Shows reclist only after setListFlag built it, and only while the main form is current
    	// with tab 2 selected.
    	if(recVisible)
    	{
    		Form temp = Display.getInstance().getCurrent();
        	if(temp.equals(startMenu)&&mlist.getSelectedIndex() == 2) {
        
    		startMenu.addComponent(BorderLayout.CENTER, reclist);
    				
			startMenu.show();
			}
    	}
    }
	
	public void showRank()
   	{
   		// Same guard as showRecommand, for tab 1 and ranklist.
   		if(rankVisible)
        {
   			
   			Form temp = Display.getInstance().getCurrent();
        	if(temp.equals(startMenu)&&mlist.getSelectedIndex() == 1) {
        	startMenu.addComponent(BorderLayout.CENTER, ranklist);
    		startMenu.show();
        	}
        }
   	}

	
	public void checkVersion(String url, String newVersion) {
		// equalsIgnoreCase returns false for null, so a missing version also counts as a mismatch.
		// Dialog.show blocks until it is dismissed, then platformRequest hands the URL to the
		// device; a ConnectionNotFoundException is ignored, so the exit still happens.
		if (!version.equalsIgnoreCase(newVersion)) {
			String message = "目前已有新的版\n本" + newVersion + " 請更新";
			Dialog.show("軟體版本更新", message, "ok", "");
			try {
				platformRequest(url);
			} catch (ConnectionNotFoundException e) {
			}
			destroyApp(true);
			notifyDestroyed();
		}

	}

	public static HomeMidlet homeMidlet = null;

	/**
	 * Package access for RingtoneTabListener and SearchTabListener, which pass the back command on
	 * to their screens.
	 */
	static Command getBackCommand(HomeMidlet midlet) {
		return midlet.backCommand;

	}

}
