// Stand-in for Vault's Permission: QuickTrade only names the type.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
