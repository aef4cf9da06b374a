/*
 * Tests MsgHead's two serialized forms and its equality and text form. A header with every String
 * field filled is written through the POF context from pof-config.xml and through Java
 * serialization, then read back and compared. The POF tests also parse the raw stream to check
 * that each property sits at its index. They check that a stream from a newer layout, with a
 * higher version and an extra property, reads and rewrites unchanged.
 */
package com.ralreno.simple.pojo;

import com.tangosol.io.pof.ConfigurablePofContext;
import com.tangosol.io.pof.PofWriter;
import com.tangosol.io.pof.SimplePofContext;
import com.tangosol.io.pof.reflect.PofValue;
import com.tangosol.io.pof.reflect.PofValueParser;
import com.tangosol.util.Binary;
import com.tangosol.util.ExternalizableHelper;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.*;

public class MsgHeadTest {

	/**
	 * The fields in the POF index order that MsgHead.Serializer names.
	 */
	private static final String[] POF_ORDER = {"session_id", "maxaccept", "version", "test_flag",
			"bip_code", "trans_code", "service_type", "action_code", "orig_domain", "route_type",
			"home_domain", "route_value", "trans_ido", "trans_ido_time", "trans_idh", "trans_idh_time",
			"trans_idc", "conv_id", "cutoff_day", "osn_time", "osn_duns", "hsn_duns", "msg_sender",
			"msg_receiver", "priority", "service_level", "svccont_type", "rsp_type", "rsp_code",
			"rsp_desc", "op_time"};

	/**
	 * The same context both writes and reads in the POF tests, so its user type id for MsgHead is
	 * also the one the newer-layout context registers.
	 */
	private final ConfigurablePofContext pof = new ConfigurablePofContext("pof-config.xml");

	/**
	 * A header whose String fields each hold their own name, with maxaccept 42 and an op_time
	 * that has a time of day.
	 */
	private static MsgHead fullHeader() throws Exception {
		MsgHead head = new MsgHead();
		// Each String field gets its own name as its value, so a value found at the wrong POF
		// index shows which field landed there.
		for (Field field : MsgHead.class.getDeclaredFields()) {
			if (field.getType() == String.class) {
				field.setAccessible(true);
				field.set(head, field.getName());
			}
		}
		head.setMaxaccept(42L);
		// A time of day other than midnight makes a round trip that kept only the date fail the
		// op_time check.
		head.setOp_time(new GregorianCalendar(2026, Calendar.MARCH, 14, 15, 9, 26).getTime());
		return head;
	}

	@Test
	public void pofKeepsEveryFieldAtItsIndexAndOpTimeWithItsTime() throws Exception {
		MsgHead sent = fullHeader();
		Binary binary = ExternalizableHelper.toBinary(sent, pof);

		// The first byte is the format marker that ExternalizableHelper puts before the POF
		// stream, so it is dropped before parsing the user type value.
		PofValue stream = PofValueParser.parse(binary.toBinary(1, binary.length() - 1), pof);
		for (int i = 0; i < POF_ORDER.length; i++) {
			Field field = MsgHead.class.getDeclaredField(POF_ORDER[i]);
			if (field.getType() == String.class) {
				assertEquals(POF_ORDER[i], stream.getChild(i).getString());
			}
		}
		// Index 1 is maxaccept, a Long, which the loop above skips because it checks only String
		// fields.
		assertEquals(42L, stream.getChild(1).getLong());

		MsgHead read = ExternalizableHelper.fromBinary(binary, pof);
		assertEquals(sent.getOp_time(), read.getOp_time());
		assertEquals(sent.toString(), read.toString());
		// deserialize stores the stream's version as the data version, so this expects the version
		// serialize wrote: the larger of the data and impl versions.
		assertEquals(MsgHead.IMPL_VERSION, read.getDataVersion());
	}

	@Test
	public void pofWritesZeroForAnUnsetMaxacceptAndRefusesANullOne() {
		MsgHead head = new MsgHead();
		MsgHead read = ExternalizableHelper.fromBinary(ExternalizableHelper.toBinary(head, pof), pof);
		assertEquals(Long.valueOf(0L), read.getMaxaccept());

		head.setMaxaccept(null);
		try {
			ExternalizableHelper.toBinary(head, pof);
			fail("a null maxaccept was written");
		} catch (RuntimeException e) {
			// The NullPointerException may come wrapped, so the walk stops at the first one or at
			// the root cause.
			Throwable cause = e;
			while (cause.getCause() != null && !(cause instanceof NullPointerException)) {
				cause = cause.getCause();
			}
			assertTrue(e.toString(), cause instanceof NullPointerException);
		}
	}

	@Test
	public void pofKeepsTheVersionAndPropertiesOfANewerLayout() throws Exception {
		SimplePofContext newerLayout = new SimplePofContext();
		// The subclass adds index 31, one past op_time at 30, standing in for a property a later
		// layout adds.
		newerLayout.registerUserType(pof.getUserTypeIdentifier(MsgHead.class), MsgHead.class, new MsgHead.Serializer() {
			@Override
			protected void serializeAttributes(MsgHead obj, PofWriter writer) throws IOException {
				super.serializeAttributes(obj, writer);
				writer.writeString(31, "added later");
			}
		});
		MsgHead newer = fullHeader();
		// serialize writes max(IMPL_VERSION + 1, IMPL_VERSION), which is IMPL_VERSION + 1.
		newer.setDataVersion(MsgHead.IMPL_VERSION + 1);
		Binary written = ExternalizableHelper.toBinary(newer, newerLayout);

		// The older layout leaves index 31 unread, so readRemainder keeps it as future data;
		// writing it back emits the same version and remainder, giving identical bytes.
		MsgHead read = ExternalizableHelper.fromBinary(written, pof);
		assertEquals(MsgHead.IMPL_VERSION + 1, read.getDataVersion());
		assertEquals(written, ExternalizableHelper.toBinary(read, pof));
	}

	@Test
	public void javaSerializationKeepsEveryFieldAndOpTimeWithItsTime() throws Exception {
		MsgHead sent = fullHeader();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(sent);
		}
		MsgHead read = (MsgHead) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(sent.getOp_time(), read.getOp_time());
		assertEquals(sent.toString(), read.toString());
	}

	@Test
	public void equalsComparesSessionIdAlone() {
		MsgHead a = new MsgHead();
		MsgHead b = new MsgHead();
		b.setVersion("2");
		// Both session_ids are null here, so the differing version does not matter.
		assertEquals(a, b);
		a.setSession_id("s1");
		assertNotEquals(a, b);
		b.setSession_id("s1");
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertNotEquals(a, "s1");
	}

	@Test
	public void toStringPrintsOnePaddedLinePerField() {
		MsgHead head = new MsgHead();
		head.setSession_id("s1");
		String text = head.toString();
		// Labels are padded to 14 characters, such as "maxaccept" plus five spaces, so '=' is
		// always at index 14. Lines end in CRLF, and their order is not the POF order.
		assertTrue(text.startsWith("maxaccept     =0\r\n"));
		assertTrue(text.contains("\r\nsession_id    =s1\r\n"));
		assertTrue(text.endsWith("\r\nop_time       =null\r\n"));
		String[] lines = text.split("\r\n");
		assertEquals(POF_ORDER.length, lines.length);
		for (String line : lines) {
			assertEquals(line, '=', line.charAt(14));
		}
	}
}
