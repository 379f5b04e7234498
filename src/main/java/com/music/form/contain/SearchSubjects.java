/*
 * Builds the song-search screen as a four-tab pane. The category, topic and popular tabs start as
 * waiting labels, and the fourth tab is a custom search with a text field and confirm button.
 * ChangeSearchTabe swaps the labels for lists loaded through OrderList, each wired to a
 * SearchSubmitListener with its tab's category name. buildContent moves the single pane onto the
 * form being built and restores the tab chosen with setTPIndex.
 */
package com.music.form.contain;

import com.music.form.control.OrderList;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TabbedPane;
import com.sun.lwuit.TextField;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;

/**
 * <p>
 * 首頁進來後，選擇歌曲搜尋的選項後顯示之畫面
 * </p>
 */
public class SearchSubjects extends BaseContain {
	/**
	 * 設定浮籤面板
	 */
	TabbedPane tabs;
	/**
	 * Holds the form the pane was last placed on; buildContent sets it, and it is handed to each
	 * SearchSubmitListener.
	 */
	Form form;
	TextField searchField;
	List categoryList, topicList, popularList;
	/**
	 * Sets which tab the next buildContent call selects.
	 */
	private int tabIndex = 0;

	/**
	 * 運用TabbbedPane去存取資料內容
	 */
	public SearchSubjects() {
		Label label1 = new Label("擷取資訊中～～～"), tabsLabel2 = new Label("擷取資訊中～～～"), tabsLabel3 = new Label(
				"擷取資訊中～～～");
		tabs = new TabbedPane(TabbedPane.TOP);

		// 客製化搜尋畫面的操作面板
		Label searchLabel = new Label("搜尋");
		Button searchButton = new Button("確定");
		searchButton.addActionListener(new SearchSubmitListener(this, form,
				"自訂"));
		searchButton.setAlignment(Component.CENTER);
		searchField = new TextField();
		searchField.getSelectedStyle().setBgColor(0x006699, false);
		// The container is kept in a field so ChangeSearchTabe can put the same search tab back
		// after clearing the pane.
		searchContainer = new Container(new BoxLayout(BoxLayout.Y_AXIS));
		searchContainer.addComponent(searchLabel);
		searchContainer.addComponent(searchField);
		searchContainer.addComponent(searchButton);
		searchContainer.getStyle().setPadding(0, 15);

		// 加入浮籤面板
		tabs.addTab("分類", label1);
		tabs.addTab("主題", tabsLabel2);
		tabs.addTab("熱門", tabsLabel3);
		tabs.addTab("搜尋", searchContainer);
		tabs.getStyle().setBgTransparency(0);
		tabs.setFocusable(false);
	}

	/**
	 * 傳回文字標題
	 * 
	 * @return 歌曲搜尋
	 */
	public String getName() {
		return "歌曲搜尋";
	}

	private Container searchContainer;

	/**
	 * 改善後的操作面板
	 */
	public void ChangeSearchTabe() {
		OrderList orderList = new OrderList();
		try {
			categoryList = orderList.setSearchSubjectList("kind");
			categoryList.addActionListener(new SearchSubmitListener(this, form,
					"分類"));
			topicList = orderList.setSearchSubjectList("hot");
			topicList.addActionListener(new SearchSubmitListener(this, form,
					"主題"));
			popularList = orderList.setSearchSubjectList("key");
			popularList.addActionListener(new SearchSubmitListener(this, form,
					"熱門"));
			
			// Each removal at index 0 shifts the remaining tabs down, so four calls clear all
			// four. The tabs are then re-added in the same order, with lists in place of the
			// labels.
			tabs.removeTabAt(0);
			tabs.removeTabAt(0);
			tabs.removeTabAt(0);
			tabs.removeTabAt(0);
			
			tabs.addTab("分類", categoryList);
			tabs.addTab("主題", topicList);
			tabs.addTab("熱門", popularList);
			tabs.addTab("搜尋", searchContainer);
			tabs.getStyle().setBgTransparency(0);
			tabs.setFocusable(false);
		} catch (Exception ex) 
		{
			// If the failure happens while loading lists, before the removals, the placeholder
			// tabs stay in place.
			ex.printStackTrace();
		}
	}
	/**
	 * 建立主要的顯示內容
	 * 
	 * @param baseForm 要放入內容的Form
	 */
	protected final void buildContent(Form baseForm) {
		baseForm.setLayout(new BorderLayout());
		tabs.setSelectedIndex(tabIndex);
		// A component can have only one parent, so the pane is detached from the previous form
		// before it is added to baseForm.
		if (form != null && form.contains(tabs)) {
			form.removeComponent(tabs);
		}
		baseForm.addComponent(BorderLayout.CENTER, tabs);
		SearchSubjectsKeyListener listener = new SearchSubjectsKeyListener(this);
		baseForm.addGameKeyListener(Display.GAME_RIGHT,
				listener);
		baseForm.addGameKeyListener(Display.GAME_LEFT, listener);
		Transition slide = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400);
		baseForm.setTransitionInAnimator(slide);
		// Remembering baseForm lets the next call detach the pane from it.
		form = baseForm;
	}

	/**
	 * 取得歌曲搜尋的說明文件
	 * 
	 * @return 說明文字
	 */
	protected final String getHelpKey() {
		return "音樂台歌曲搜尋";
	}

	/**
	 * 設定浮籤面板之索引
	 * 
	 * @param ind tabIndex
	 */
	public void setTPIndex(int ind) {
		tabIndex = ind;
	}

}
