// Stand-in for the account SDK's game role info.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
}
