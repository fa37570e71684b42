/*
 * Immutable value holding an OS release string, a code name and a rooted flag, with equality,
 * hashing and a readable string built from those fields.
 */
package app.os;

import os.DeviceData.OsData;

public final class AutoValue_OsData extends OsData {
	public final String osRelease;
	public final String osCodeName;
	public final boolean rooted;
	
	public AutoValue_OsData(String osRelease, String osCodeName, boolean rooted) {
		// Nulls are rejected in order: a null osRelease throws before osCodeName is checked.
		if (osRelease == null) {
			throw new NullPointerException("Null osRelease");
		} else {
			this.osRelease = osRelease;
			if (osCodeName == null) {
				throw new NullPointerException("Null osCodeName");
			} else {
				this.osCodeName = osCodeName;
				this.rooted = rooted;
			}
		}
	}
	
	@Override
	public String getOsRelease() {
		return this.osRelease;
	}
	
	@Override
	public String getOsCodeName() {
		return this.osCodeName;
	}
	
	@Override
	public boolean isRooted() {
		return this.rooted;
	}
	
	@Override
	public String toString() {
		return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.rooted + "}";
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof OsData)) {
			return false;
		} else {
			OsData other = (OsData) o;
			return this.osRelease.equals(other.getOsRelease()) && this.osCodeName.equals(other.getOsCodeName()) && this.rooted == other.isRooted();
		}
	}
	
	@Override
	public int hashCode() {
		// Each step multiplies by 1000003 and XORs in one field; 1231 and 1237 are the hash codes
		// Boolean gives for true and false.
		int h$ = 1;
		h$ = h$ * 1000003;
		h$ ^= this.osRelease.hashCode();
		h$ = h$ * 1000003;
		h$ ^= this.osCodeName.hashCode();
		h$ = h$ * 1000003;
		h$ ^= rooted ? 1231 : 1237;
		return h$;
	}
}
