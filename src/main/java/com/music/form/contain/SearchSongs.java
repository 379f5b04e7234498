/*
 * Shows a waiting form for a song search and pushes the matching request onto HomeMidlet's request
 * queue. The back command returns to the form given to the constructor. keyWord must be set before
 * run for popular or custom searches, because it becomes the request name.
 */
package com.music.form.contain;

import com.music.HomeMidlet;
import com.music.animation.InfiniteProgressIndicator;
import com.sun.lwuit.Container;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.FlowLayout;

import java.io.IOException;

/**
 * <p>首頁查詢歌曲按確認鈕後顯示的資訊</p>
 *
 */

public class SearchSongs {
	private String category;
	private String keyWord;
	Form form;
	public void setKeyWord(String keyWord)
	{
		this.keyWord = keyWord;
	}

	public SearchSongs(Form searchForm, String category)
	{
		form = searchForm;
		this.category = category;
	}
	/**
	 * This field is static, so each run replaces the form that any other code reaches through it.
	 */
	public static Form searchSongsForm;
	/**
	 * 根據鍵入的內容取得資料並顯示出來
	 * @param baseUrl 根據baseUrl的網址取各種應該顯示的資料
	 */
	public void run(String baseUrl)
	{
		searchSongsForm = new Form();
		searchSongsForm.setLayout(new BorderLayout());
		searchSongsForm.setScrollable(false);
		Container container = new Container(new FlowLayout());
		Label label = new Label("擷取資訊中.....");
		label.setAlignment(Label.CENTER);
		try {
			InfiniteProgressIndicator infiniteProgressIndicator =
				new InfiniteProgressIndicator(Image.createImage("/wait-circle.png"));
			container.addComponent(infiniteProgressIndicator);
		}			
		catch (IOException ex) {
			ex.printStackTrace();
		}
		container.addComponent(label);

		searchSongsForm.addComponent(BorderLayout.CENTER, container);

		SearchBackCommand backCommand = new SearchBackCommand(this, "back");
		searchSongsForm.addCommand(backCommand);
		Transition slide = CommonTransitions.createSlide(CommonTransitions.SLIDE_HORIZONTAL, false, 400);
		searchSongsForm.setTransitionInAnimator(slide);
		// The waiting form is shown before the request is queued.
		searchSongsForm.show();
		
		// Categories other than 熱門, and names not ending in 自訂, send a plain XML request named
		// searchsongs. Those two cases send a KeyXML request named after keyWord.
		if(!category.equals("熱門") && !category.endsWith("自訂"))
		{
			HomeMidlet.requestQueue.push("<cmd>"+baseUrl+
		        "</cmd><name>searchsongs</name><type>XML</type>", "cmd");
		}
		else
		{
			HomeMidlet.requestQueue.push("<cmd>"+baseUrl+
					"</cmd><name>"+keyWord+"</name><type>KeyXML</type>", "cmd");
		}
	}
}
