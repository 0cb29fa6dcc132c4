package org.cocos2dx.lib;

public final class R
{
	private R() {}
	
	public static final class string
	{
		private string() {}
		public static final int done = 0x7f0c007b;
		public static final int go = 0x7f0c00a2;
		public static final int next = 0x7f0c00be;
		public static final int search = 0x7f0c010a;
		public static final int send = 0x7f0c010c;
	}
}
