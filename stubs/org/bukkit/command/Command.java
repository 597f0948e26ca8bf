// Stand-in for Bukkit's PluginCommand: a command from plugin.yml and the executor that answers it.
package org.bukkit.command;

public class Command {

	private String name;
	private String usage;
	private CommandExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String[] args) {
		// With no executor nothing runs, while Bukkit falls back to the plug-in's onCommand.
		if (executor != null && !executor.onCommand(sender, this, name, args)) {
			sender.sendMessage(usage.replace("<command>", name));
		}
	}

}
