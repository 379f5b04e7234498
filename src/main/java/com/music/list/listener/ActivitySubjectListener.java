/*
 * Handles a pick in an activity subject list. A "更多.." row opens the full subject list with a back
 * command. Any other row builds a header from the subject name, wrapped by FitTextLine, and its
 * date range. That header, the subject's content string and its songs URL then go to
 * ActivitySongs.
 */
package com.music.list.listener;

import com.music.form.contain.ActivitySongs;
import com.music.form.contain.ActivitySubjects;
import com.music.list.content.ActivitySubjectContent;
import com.sun.lwuit.Container;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.Border;

public class ActivitySubjectListener implements ActionListener {
	/**
	 * Passed to each ActivitySongs built for a chosen subject.
	 */
	private Form form;

	public ActivitySubjectListener(Form form) {
		this.form = form;
	}

	/**
	 * Breaks `s` into lines of 11 characters, one line per full 12 characters of input, then the
	 * rest. For a length of 25 that gives 2 lines of 11, then the last 3 characters; 24 gives 2
	 * lines of 11, then the last 2. A null `s` throws.
	 */
	public String FitTextLine(String s) {
		String fitstr = new String("");
		int stringlen = s.length();

		int step = 0;
		// Each pass takes 11 characters but counts 12, so the last line can run past 11. For
		// example, 23 characters give one line of 11, then a last line of 12. Input under 12
		// characters comes back as the same text with no break.
		for (int i = 0; i < stringlen / 12; i++) {
			fitstr = fitstr.concat(s.substring(step, step + 11));
			fitstr = fitstr.concat("\n");
			step = step + 11;
		}

		// Empty input skips this and returns the empty string.
		if (step < stringlen) {
			fitstr = fitstr.concat(s.substring(step));
		}
		return fitstr;
	}

	public void actionPerformed(ActionEvent ae) {
		// The source must be a List whose items are ActivitySubjectContent, or the cast throws
		// ClassCastException. A null subject name throws on the equals check below.
		List list = (List) ae.getSource();
		ActivitySubjectContent asc = (ActivitySubjectContent) list
				.getSelectedItem();
		String subjectName = asc.getSubjectName();

		String songsUrl = asc.getSongsUrl();
		if (subjectName.equals("更多..")) {
			ActivitySubjects activityList = new ActivitySubjects();
			// The full list gets a command named "返回", which shows HomeMidlet.startMenu, and null
			// as its second argument.
			activityList.run(new ReturnCommand(this, "返回"), null);
		} else {
			Container container = new Container(new BoxLayout(BoxLayout.Y_AXIS));
			// GrowingTextArea reports its line count as its row count while grow-by-content is on.
			// The read-only, unfocusable name area therefore grows as tall as the wrapped name.
			TextArea tb_subjectName = new GrowingTextArea(this,2,30);

			tb_subjectName.setWidestChar('\u79ae');
			tb_subjectName.setGrowByContent(true);
			tb_subjectName.setEditable(false);
			tb_subjectName.setFocusable(false);
			tb_subjectName.setText(FitTextLine(asc.getSubjectName()));
			tb_subjectName.getStyle().setBgTransparency(0);
			tb_subjectName.getStyle().setBorder(Border.createEmpty());
			tb_subjectName.getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
							Font.SIZE_SMALL));

			Label lbl_date = new Label("日期："
					+ asc.getBeginDate() + "~" + asc.getEndDate());
			lbl_date.getStyle().setFont(
					Font.createSystemFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
							Font.SIZE_SMALL));

			container.addComponent(tb_subjectName);
			container.addComponent(lbl_date);

			ActivitySongs aSongs = new ActivitySongs(this.form,asc.getContent());
			aSongs.run(songsUrl, container);
		}
	}
}
