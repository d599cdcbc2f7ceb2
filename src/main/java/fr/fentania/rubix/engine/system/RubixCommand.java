/*
 * Base for plugin commands: binds each command to the Rubix plugin instance and sets its localized
 * permission-denied message.
 */
package fr.fentania.rubix.engine.system;

import fr.fentania.rubix.api.command.CommandHandler;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;

public abstract class RubixCommand extends CommandHandler {

	protected RubixCommand(String name) {
		super(name, Rubix.getInstance());
		setPermissionMessage(Messages.get("engine.permission.deny"));
	}

}
