/*
 * Builds and shows a help form whose text comes from the owning screen's help key, with a close
 * command to leave it. The form to return to is kept and exposed to same-package code through
 * getBackForm.
 */
package com.music.form.contain;

import com.sun.lwuit.Command;
import com.sun.lwuit.Form;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.layouts.BorderLayout;

final class HelpCommand extends Command {
	private final BaseContain owner;
	private final Form backForm;
	HelpCommand(BaseContain owner, String name, Form backForm) {
		super(name);
		this.owner = owner;
		this.backForm = backForm;
	}

	public final void actionPerformed(ActionEvent event) {
		Form helpForm = new Form("說明");
		helpForm.setLayout(new BorderLayout());
		TextArea helpArea = new GrowableTextArea(this,2,30);
		// setWidestChar is static, so this setting applies to every TextArea, not only to this
		// one.
		TextArea.setWidestChar('禮');
		helpArea.setEditable(false);
		helpArea.setText(owner.FitTextLine(owner.getHelpKey(),12));
		helpForm.addComponent(BorderLayout.CENTER, helpArea);
		CloseCommand closeCommand = new CloseCommand(this, "返回");
		helpForm.addCommand(closeCommand);
		// Registering the close command as the back command as well lets the device back key close
		// the help form.
		helpForm.setBackCommand(closeCommand);
		helpForm.show();
	}

	static Form getBackForm(HelpCommand command) {
		return command.backForm;
	}
}
