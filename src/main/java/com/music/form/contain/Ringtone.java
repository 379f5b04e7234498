/*
 * Builds and drives the caller-ringtone settings screen. buildContent shows a waiting form. Later,
 * changeTable checks the user's membership and fills that form with a four-tab pane of ringtone
 * lists, one per rule: basic, daylight, night and weekend. The enableConfig flag, set before the
 * lists are built, decides whether an entry can be replaced with the current musicContent or only
 * deleted. Each setRingTone method sends a request URL, reads the reply's result element and
 * reports it in a dialog; the three-argument form also edits the list.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.animation.InfiniteProgressIndicator;
import com.music.form.control.OrderList;
import com.music.list.content.BasicMusicContent;
import com.sun.lwuit.Button;
import com.sun.lwuit.Container;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.layouts.FlowLayout;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * <p>
 * 首頁進來後，選擇來電答鈴子選項後會作的動作
 * </p>
 */
public class Ringtone extends BaseContain {

	private TabbedPane tabbedPane;
	/**
	 * Holds one list per tab, indexed like rule and tabNames, and is rebuilt by every
	 * setRingtoneTable call.
	 */
	private List[] ringtoneLists;
	private String[] tabNames = { "基本音", "白天音", "晚上音", "週末音" };
	private Form ringtoneForm;
	private Form configForm;
	private String productId = "";
	/**
	 * When true, setRingtoneTable builds lists whose entries are replaced with musicContent; when
	 * false, lists whose entries are deleted.
	 */
	private boolean enableConfig = false;
	/**
	 * Sets which tab changeTable selects after rebuilding the pane; it is changed through
	 * setSelectTP.
	 */
	private int selectedTab = 0;
	/**
	 * Holds the content that an update puts into a list; it is set together with configForm
	 * through setEnableConfigPForm.
	 */
	BasicMusicContent musicContent;
	
	/**
	 * 設定音樂id
	 * @param productId 音樂id參數
	 */
	public void setProductid(String productId) {
		this.productId = productId;
	}

	/**
	 * 音樂id
	 * @return 音樂id
	 */
	public String getProductid() {
		return productId;
	}

	/**
	 * 回傳文字標題
	 * @return 來電答鈴設定
	 */
	public String getName() {
		return "來電答鈴設定";
	}

	/**
	 * 建立等待畫面，顯示擷取資訊中的提示
	 * @param baseForm 要放入內容的Form
	 */
	protected final void buildContent(Form baseForm) {
		Container container = new Container(new FlowLayout());
		Label label = new Label("擷取資訊中.....");
		InfiniteProgressIndicator infiniteProgressIndicator = null;
		try {
			infiniteProgressIndicator = new InfiniteProgressIndicator(
					Image.createImage("/wait-circle.png"));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		container.addComponent(infiniteProgressIndicator);
		container.addComponent(label);

		baseForm.addComponent(BorderLayout.CENTER, container);
		Transition slide = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400);
		baseForm.setTransitionInAnimator(slide);
		// Keeping the form lets changeTable clear it later and put the tab pane in place of the
		// waiting indicator.
		ringtoneForm = baseForm;
	}

	/**
	 * 來電答鈴設定的清單存取 
	 */
	public void setRingtoneTable() {
		// Rule names are sent to OrderList. Position i matches tabNames[i], and the same index
		// becomes the RULEID that RingtoneDeleteListener sends.
		String[] rule = { "basic", "daylight", "night", "weekend" };
		ringtoneLists = new List[rule.length];
		// A new pane is created on each call, so tabs and listeners from earlier calls are
		// dropped.
		tabbedPane = new TabbedPane(TabbedPane.TOP);
		tabbedPane.getStyle().setBgTransparency(0);
		tabbedPane.setFocusable(false);
		Container cList[] = new Container[rule.length];
		for (int i = 0; i < tabNames.length; i++) {
			cList[i] = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			OrderList orderList = new OrderList();
			if (enableConfig) {
				ringtoneLists[i] = orderList.setRingtonList(rule[i], "replace");
				int listSize =  ringtoneLists[i].getModel().getSize();
				// The update listener is attached only when the list has items, so selecting in an
				// empty list does nothing.
				if(ringtoneLists[i].getModel().getSize() > 0)
				{
					ringtoneLists[i].addActionListener(new RingtoneUpdateListener(this));
				}
				// An add button appears unless the list holds exactly five entries: a list of 3
				// gets the button, a list of 5 does not. The button is added before the list, so
				// it sits above it.
				if(listSize != 5)
				{
					Button addButton = new Button("新增");
					cList[i].addComponent(addButton);
					addButton.addActionListener(new RingtoneAddListener(this));
					ringtoneLists[i].setFixedSelection(0);
				}
			} else {
				// Without configuration mode, the list is built for deletion and gets
				// RingtoneDeleteListener only if it has items.
				ringtoneLists[i] = orderList.setRingtonList(rule[i], "delete");
				if(ringtoneLists[i].getModel().getSize() > 0)
				{
					ringtoneLists[i].addActionListener(new RingtoneDeleteListener(this));
				}
			}
			cList[i].addComponent(ringtoneLists[i]);
			tabbedPane.addTab(tabNames[i], cList[i]);
		}
	}

	/**
	 * 按完大功能後要顯示的Form
	 */
	public void changeTable() {
		// The tabs are rebuilt first so that the index from setSelectTP applies to the new pane.
		setRingtoneTable();
		tabbedPane.setSelectedIndex(selectedTab);
		// Clearing the form removes the waiting indicator. Everything after this acts only while
		// this form is the current one.
		ringtoneForm.removeAll();
		if(Display.getInstance().getCurrent().equals(ringtoneForm))
		{
			ringtoneForm.show();
		}
		if (Display.getInstance().getCurrent().equals(ringtoneForm)) {
			// This branch covers a non-member with no pending application: the user is asked
			// whether to apply now.
			if (HomeMidlet.RingtoneMember.equals("N")
					&& !HomeMidlet.applyRingtone) {
				// Dialog.show returns true when the first button, here the cancel label, is
				// chosen. True goes back to the start menu; false sends the add-user request.
				boolean checkC = Dialog.show("答鈴申裝確認",
						"您目前不是答鈴\n用戶，是否直接\n申裝？", "取消", "確定");
				if (checkC) {
					HomeMidlet.startMenu.show();
				} else {
					HttpConnection rbtConn = null;
					try {
						if ((rbtConn = (HttpConnection) Connector
								.open(HomeMidlet.menuXmlData[5][0]
										+ "adduser&MSISDN="
										+ HomeMidlet.MSISDN)).getResponseCode() == HttpConnection.HTTP_OK) {
							DataInputStream input = new DataInputStream(
									rbtConn.openInputStream());

							int ch;
							String response = "";
							while ((ch = input.read()) != -1) {
								response += (char) ch;
							}
							input.close();

							// 從回應中取出<result>的內容
							String addResult = response.substring(response.indexOf("<result>")+8, response.indexOf("</result>"));
							if (addResult.equals("success")) {
								Dialog.show("來電答鈴", "答鈴申裝已申請", "ok", null);
								// Setting this flag stops the prompt from appearing again; later
								// visits take the pending branch below.
								HomeMidlet.applyRingtone = true;
							} else {
								Dialog.show("來電答鈴", "答鈴申裝失敗!!!", "ok", null);
							}
						}
					} catch (Exception ex) {
						Dialog.show("來電答鈴", "答鈴申裝失敗!!!", "ok", null);
					} finally {
						close(rbtConn);
					}
					HomeMidlet.startMenu.show();
				}
			} else if (HomeMidlet.RingtoneMember.equals("Y")) {
				// Only members see the tab pane, and the left and right game keys are routed to
				// RingtoneFocusListener.
				ringtoneForm.addComponent(BorderLayout.CENTER, tabbedPane);
				RingtoneFocusListener listener = new RingtoneFocusListener(this);
				ringtoneForm.addGameKeyListener(Display.GAME_RIGHT, listener);
				ringtoneForm.addGameKeyListener(Display.GAME_LEFT, listener);
				ringtoneForm.show();
			} else if (HomeMidlet.RingtoneMember.equals("N")
					&& HomeMidlet.applyRingtone) {
				// An application has already been sent, so the user gets a pending notice and is
				// returned to the start menu.
				Dialog.show("來電答鈴", "答鈴申裝中", "ok", null);
				HomeMidlet.startMenu.show();
			}
		}
	}
	
	
	public void setSelectTP(int selectedTab)
	{
		this.selectedTab = selectedTab;
	}


	public void setEnableConfig(boolean enableConfig) {
		this.enableConfig = enableConfig;
	}

	public void setEnableConfigPForm(Form f, BasicMusicContent mc) {
		configForm = f;
		musicContent = mc;
	}


	protected final String getHelpKey() {
		return "來電答鈴設定功能";
	}

	/**
	 * 送出來電答鈴的編輯權限 ，ex:白天音改成某首歌曲
	 * @param baseUrl 送出資訊的位置
	 */
	
	public void setRingTone(String baseUrl) {
		// A non-200 response shows no dialog. Any exception, including a reply without result tags
		// (substring then gets a negative end), shows the failure dialog.
		HttpConnection rbtConn = null;
		try {
			if ((rbtConn = (HttpConnection) Connector.open(baseUrl))
					.getResponseCode() == HttpConnection.HTTP_OK) {
				DataInputStream input = new DataInputStream(rbtConn
						.openInputStream());

				int ch;
				String response = "";
				while ((ch = input.read()) != -1) {
					response += (char) ch;
				}
				input.close();
				// 從回應中取出<result>的內容
				String result = response.substring(response.indexOf("<result>")+8, response.indexOf("</result>"));
				if (result.equals("success")) {
					Dialog.show("答鈴設定", "更新完成", "ok", null);
				} else {
					Dialog.show("答鈴設定", "更新失敗!!!", "ok", null);
				}
			}
		} catch (Exception ex) {
			Dialog.show("答鈴設定", "更新失敗!!!", "ok", null);
		} finally {
			// The finally block closes the connection on every path, including failures.
			close(rbtConn);
		}
	}
	/**
	 * 送出來電答鈴的編輯權限 ，ex:白天音改成某首歌曲
	 * @param baseUrl 送出資訊的位置
	 * @param lastPassedList 前次的清單編輯
	 * @param cmd 判斷要編輯何種來電答鈴權限
	 */

	public void setRingTone(String baseUrl, List lastPassedList, String cmd) {
		HttpConnection rbtConn = null;
		try {
			if ((rbtConn = (HttpConnection) Connector.open(baseUrl))
					.getResponseCode() == HttpConnection.HTTP_OK) {
				DataInputStream input = new DataInputStream(rbtConn
						.openInputStream());

				int ch;
				String response = "";
				while ((ch = input.read()) != -1) {
					response += (char) ch;
				}
				input.close();
				// 從回應中取出<result>的內容
				String result = response.substring(response.indexOf("<result>")+8, response.indexOf("</result>"));
				// The currently selected item is the one the request concerned, and its index is
				// used to edit the model.
				int selIndex = lastPassedList.getSelectedIndex();
				if (result.equals("success")) {
					// Update removes the selected item and appends musicContent at the end, so
					// order changes: with [A, B, C] and B selected, the result is [A, C,
					// musicContent]. Delete only removes it. Any other cmd value changes nothing
					// and shows no dialog.
					if(cmd.equals("update"))
					{
						Dialog.show("答鈴設定", "更新完成", "ok", null);
						lastPassedList.getModel().removeItem(selIndex);
						lastPassedList.getModel().addItem(musicContent);
					}
					else if(cmd.equals("delete"))
					{
						Dialog.show("答鈴設定", "刪除完成", "ok", null);
						lastPassedList.getModel().removeItem(selIndex);
					}
				} else {
					Dialog.show("答鈴設定", "設定失敗!!!", "ok", null);
				}
			}
		} catch (Exception ex) {
			Dialog.show("答鈴設定", "設定失敗!!!", "ok", null);
		} finally {
			close(rbtConn);
		}
	}

	// 關閉連線
	private static void close(HttpConnection rbtConn) {
		// Safe to call with null; an IOException from close is ignored.
		if (rbtConn != null) {
			try {
				rbtConn.close();
			} catch (IOException e) {
			}
		}
	}

	// 供同套件的監聽器存取欄位
	static String readProductId(Ringtone ringtone) {
		return ringtone.productId;
	}

	static TabbedPane getTabbedPane(Ringtone ringtone) {
		return ringtone.tabbedPane;
	}

	/**
	 * Returns the value it stored, so a caller can set and use the product ID in one expression.
	 */
	static String writeProductId(Ringtone ringtone, String productId) {
		ringtone.productId = productId;
		return productId;
	}

	static Form getConfigForm(Ringtone ringtone) {
		return ringtone.configForm;
	}

	static List[] getRingtoneLists(Ringtone ringtone) {
		return ringtone.ringtoneLists;
	}

}
