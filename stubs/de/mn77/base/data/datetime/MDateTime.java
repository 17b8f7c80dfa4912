// Stand-in for the framework's de.mn77.base (outside code, not served): a date and time in the local time zone.
package de.mn77.base.data.datetime;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class MDateTime implements I_DateTime {

	private final LocalDateTime value;


	public MDateTime() {
		this.value = LocalDateTime.now().withNano(0);
	}

	public MDateTime(final long milliseconds) {
		this.value = LocalDateTime.ofInstant(Instant.ofEpochMilli(milliseconds), ZoneId.systemDefault());
	}

	public MDateTime(final int year, final int month, final int day, final int hour, final int minute, final int second) {
		this.value = LocalDateTime.of(year, month, day, hour, minute, second);
	}

	@Override
	public MDate getDate() {
		return new MDate(this.value.toLocalDate());
	}

	@Override
	public long getValueMilliseconds() {
		return this.value.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	@Override
	public String toString() {
		return this.value.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

}
