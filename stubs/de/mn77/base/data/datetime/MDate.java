// Stand-in for the framework's de.mn77.base (outside code, not served): a calendar date.
package de.mn77.base.data.datetime;

import de.mn77.base.error.Err;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class MDate {

	private final LocalDate value;


	public MDate() {
		this.value = LocalDate.now();
	}

	/**
	 * Lenient "yyyy-MM-dd": days and months past their end roll over, so "2025-09-31" is 2025-10-01.
	 */
	public MDate(final String date) {
		final String[] parts = date.trim().split("-");
		if(parts.length != 3) Err.invalid("Invalid date: " + date);
		this.value = LocalDate.of(Integer.parseInt(parts[0]), 1, 1).plusMonths(Integer.parseInt(parts[1]) - 1).plusDays(Integer.parseInt(parts[2]) - 1);
	}

	MDate(final LocalDate value) {
		this.value = value;
	}

	/**
	 * Days from this date to the other one.
	 */
	public int diffDays(final MDate other) {
		return (int)ChronoUnit.DAYS.between(this.value, other.value);
	}

	public boolean isGreater(final MDate other) {
		return this.value.isAfter(other.value);
	}

	@Override
	public String toString() {
		return this.value.toString();
	}

	public String toStringDE() {
		return this.value.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
	}

}
