/*
 * Protobuf enum of admin roles with a fixed wire number per constant. getValue returns that
 * number, not the ordinal, and the numbers jump from 5 to 10.
 */
package com.braviro.bobo.protocol.user;

import com.squareup.wire.ProtoEnum;

public enum PBAdminUserRole implements ProtoEnum {

	ADMIN_USER_ROLE_EDITOR(1), // 编辑员
	ADMIN_USER_ROLE_FINANCE(2),
	ADMIN_USER_ROLE_TECHNICAL(3), // 技术
	ADMIN_USER_ROLE_AD_MANAGE(4), // 广告管理
	ADMIN_USER_ROLE_REVIEWER(5), // 审核员
	ADMIN_AD_SPECIAL(10),
	ADMIN_AD_BUSINESS(11),
	ADMIN_AD_FINANCE(12),
	ADMIN_AD_SUPER(15); // 超级管理员

	private final int value;

	private PBAdminUserRole(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
