package com.dorrevo.device_kit;

public final class R {

	private R() {
	}

}
