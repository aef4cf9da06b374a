/*
 * Holds the header fields of one message as a mutable bean and carries them between processes in
 * two ways: Java serialization through Serializable, and Coherence POF through the nested
 * Serializer. The Serializer writes all 31 instance fields at fixed POF indices 0 to 30, and
 * createInstance reads them back at the same indices, so the two methods must change together.
 * Identity rests on session_id alone: equals and hashCode ignore every other field, so headers
 * used as map or cache keys collide whenever their session_id values match. toString renders every
 * field for logs.
 */
package com.ralreno.simple.pojo;

import com.tangosol.io.AbstractEvolvable;
import com.tangosol.io.pof.PofReader;
import com.tangosol.io.pof.PofWriter;
import com.tangosol.util.Base;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

/**
 * Extending AbstractEvolvable supplies the Evolvable bookkeeping, whose data version this class
 * reports through getImplVersion.
 */
public class MsgHead extends AbstractEvolvable implements Serializable{
	
	/**
	 * Pinned to 1 so that Java serialization keeps matching this class across builds; it needs
	 * changing only when the serialized shape stops being compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Defaults to 0L rather than null, so a newly constructed header already carries a value for
	 * POF index 1.
	 */
	private Long maxaccept=0L;
	private String version;
	private String test_flag;
	private String bip_code;
	private String trans_code;
	private String service_type;
	private String action_code;
	private String orig_domain;
	private String route_type;
	private String home_domain;
	private String route_value;
	private String session_id;
	private String trans_ido;
	/**
	 * The timestamps trans_ido_time and trans_idh_time, like osn_time and cutoff_day, are kept as
	 * text and travel through POF as strings, unlike op_time.
	 */
	private String trans_ido_time;
	private String trans_idh;
	private String trans_idh_time;
	private String trans_idc;
	private String conv_id;
	private String cutoff_day;
	private String osn_time;
	private String osn_duns;
	private String hsn_duns;
	private String msg_sender;
	private String msg_receiver;
	private String priority;
	private String service_level;
	private String svccont_type;
	private String rsp_type;
	private String rsp_code;
	private String rsp_desc;
	/**
	 * This is the only Date field; the Serializer writes it last, at index 30, together with its
	 * time zone.
	 */
	private Date op_time;
	
	

	public Long getMaxaccept() {
		return maxaccept;
	}

	public void setMaxaccept(Long maxaccept) {
		this.maxaccept = maxaccept;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getTest_flag() {
		return test_flag;
	}

	public void setTest_flag(String test_flag) {
		this.test_flag = test_flag;
	}

	public String getBip_code() {
		return bip_code;
	}

	public void setBip_code(String bip_code) {
		this.bip_code = bip_code;
	}

	public String getTrans_code() {
		return trans_code;
	}

	public void setTrans_code(String trans_code) {
		this.trans_code = trans_code;
	}

	public String getService_type() {
		return service_type;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	public String getAction_code() {
		return action_code;
	}

	public void setAction_code(String action_code) {
		this.action_code = action_code;
	}

	public String getOrig_domain() {
		return orig_domain;
	}

	public void setOrig_domain(String orig_domain) {
		this.orig_domain = orig_domain;
	}

	public String getRoute_type() {
		return route_type;
	}

	public void setRoute_type(String route_type) {
		this.route_type = route_type;
	}

	public String getHome_domain() {
		return home_domain;
	}

	public void setHome_domain(String home_domain) {
		this.home_domain = home_domain;
	}

	public String getRoute_value() {
		return route_value;
	}

	public void setRoute_value(String route_value) {
		this.route_value = route_value;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getTrans_ido() {
		return trans_ido;
	}

	public void setTrans_ido(String trans_ido) {
		this.trans_ido = trans_ido;
	}

	public String getTrans_ido_time() {
		return trans_ido_time;
	}

	public void setTrans_ido_time(String trans_ido_time) {
		this.trans_ido_time = trans_ido_time;
	}

	public String getTrans_idh() {
		return trans_idh;
	}

	public void setTrans_idh(String trans_idh) {
		this.trans_idh = trans_idh;
	}

	public String getTrans_idh_time() {
		return trans_idh_time;
	}

	public void setTrans_idh_time(String trans_idh_time) {
		this.trans_idh_time = trans_idh_time;
	}

	public String getTrans_idc() {
		return trans_idc;
	}

	public void setTrans_idc(String trans_idc) {
		this.trans_idc = trans_idc;
	}

	public String getConv_id() {
		return conv_id;
	}

	public void setConv_id(String conv_id) {
		this.conv_id = conv_id;
	}

	public String getCutoff_day() {
		return cutoff_day;
	}

	public void setCutoff_day(String cutoff_day) {
		this.cutoff_day = cutoff_day;
	}

	public String getOsn_time() {
		return osn_time;
	}

	public void setOsn_time(String osn_time) {
		this.osn_time = osn_time;
	}

	public String getOsn_duns() {
		return osn_duns;
	}

	public void setOsn_duns(String osn_duns) {
		this.osn_duns = osn_duns;
	}

	public String getHsn_duns() {
		return hsn_duns;
	}

	public void setHsn_duns(String hsn_duns) {
		this.hsn_duns = hsn_duns;
	}

	public String getMsg_sender() {
		return msg_sender;
	}

	public void setMsg_sender(String msg_sender) {
		this.msg_sender = msg_sender;
	}

	public String getMsg_receiver() {
		return msg_receiver;
	}

	public void setMsg_receiver(String msg_receiver) {
		this.msg_receiver = msg_receiver;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getService_level() {
		return service_level;
	}

	public void setService_level(String service_level) {
		this.service_level = service_level;
	}

	public String getSvccont_type() {
		return svccont_type;
	}

	public void setSvccont_type(String svccont_type) {
		this.svccont_type = svccont_type;
	}

	public String getRsp_type() {
		return rsp_type;
	}

	public void setRsp_type(String rsp_type) {
		this.rsp_type = rsp_type;
	}

	public String getRsp_code() {
		return rsp_code;
	}

	public void setRsp_code(String rsp_code) {
		this.rsp_code = rsp_code;
	}

	public String getRsp_desc() {
		return rsp_desc;
	}

	public void setRsp_desc(String rsp_desc) {
		this.rsp_desc = rsp_desc;
	}

	public Date getOp_time() {
		return op_time;
	}

	public void setOp_time(Date op_time) {
		this.op_time = op_time;
	}

	@Override
	public String toString() {
		// Builds one name=value line per field, each ended by CRLF. Names are padded to 14
		// characters, the length of trans_ido_time, so the equals signs line up. Null fields print
		// as null, and op_time uses Date's own text form.
		StringBuffer buf = new StringBuffer();
		buf.append("maxaccept     =" + maxaccept);
		buf.append("\r\n");
		buf.append("version       =" + version);
		buf.append("\r\n");
		buf.append("test_flag     =" + test_flag);
		buf.append("\r\n");
		buf.append("bip_code      =" + bip_code);
		buf.append("\r\n");
		buf.append("trans_code    =" + trans_code);
		buf.append("\r\n");
		buf.append("service_type  =" + service_type);
		buf.append("\r\n");
		buf.append("action_code   =" + action_code);
		buf.append("\r\n");
		buf.append("orig_domain   =" + orig_domain);
		buf.append("\r\n");
		buf.append("route_type    =" + route_type);
		buf.append("\r\n");
		buf.append("home_domain   =" + home_domain);
		buf.append("\r\n");
		buf.append("route_value   =" + route_value);
		buf.append("\r\n");
		buf.append("session_id    =" + session_id);
		buf.append("\r\n");
		buf.append("trans_ido     =" + trans_ido);
		buf.append("\r\n");
		buf.append("trans_ido_time=" + trans_ido_time);
		buf.append("\r\n");
		buf.append("trans_idh     =" + trans_idh);
		buf.append("\r\n");
		buf.append("trans_idh_time=" + trans_idh_time);
		buf.append("\r\n");
		buf.append("trans_idc     =" + trans_idc);
		buf.append("\r\n");
		buf.append("conv_id       =" + conv_id);
		buf.append("\r\n");
		buf.append("cutoff_day    =" + cutoff_day);
		buf.append("\r\n");
		buf.append("osn_time      =" + osn_time);
		buf.append("\r\n");
		buf.append("osn_duns      =" + osn_duns);
		buf.append("\r\n");
		buf.append("hsn_duns      =" + hsn_duns);
		buf.append("\r\n");
		buf.append("msg_sender    =" + msg_sender);
		buf.append("\r\n");
		buf.append("msg_receiver  =" + msg_receiver);
		buf.append("\r\n");
		buf.append("priority      =" + priority);
		buf.append("\r\n");
		buf.append("service_level =" + service_level);
		buf.append("\r\n");
		buf.append("svccont_type  =" + svccont_type);
		buf.append("\r\n");
		buf.append("rsp_type      =" + rsp_type);
		buf.append("\r\n");
		buf.append("rsp_code      =" + rsp_code);
		buf.append("\r\n");
		buf.append("rsp_desc      =" + rsp_desc);
		buf.append("\r\n");
		buf.append("op_time       =" + op_time);
		buf.append("\r\n");
		return buf.toString();
	}

	@Override
	public boolean equals(Object oThat) {
		// The identity check comes first, so a header always equals itself without reading
		// session_id.
		if (this == oThat) {
			return true;
		}
		// The instanceof test also rejects null, and it lets instances of subclasses through.
		if (!(oThat instanceof MsgHead)) {
			return false;
		}

		MsgHead that = (MsgHead) oThat;
		// Only session_id decides the result: two headers that differ in every other field are
		// still equal, and this must stay consistent with hashCode. Base.equals treats two null
		// ids as equal.
		return Base.equals(this.getSession_id(), that.getSession_id());
	}

	/**
	 * Hashes the session_id alone, so that headers equal by equals hash alike as keys.
	 */
	@Override
	public int hashCode() {
		return Base.hashCode(getSession_id());
	}


	
    /**
     * Reports this class's data version to the Evolvable machinery. Raising IMPL_VERSION marks a
     * newer layout of this header.
     */
    public int getImplVersion()
    {
        return IMPL_VERSION;
    }
    
    /**
     * This constant is the value getImplVersion returns for every instance.
     */
    public static final int IMPL_VERSION = 1;
    
	/**
	 * Maps a MsgHead to and from POF by overriding the serializeAttributes and createInstance
	 * hooks of AbstractPofSerializer. Each field must use the same index in both methods. For
	 * example, rsp_code is written and read at 28.
	 */
	public static class Serializer extends AbstractPofSerializer<MsgHead>{
		/**
		 * Writes the fields in rising index order from 0 to 30, the order POF needs for the
		 * properties of one object. Index 0 goes to session_id, ahead of maxaccept, even though
		 * maxaccept is declared first.
		 */
		@Override
		protected void serializeAttributes(MsgHead obj, PofWriter writer)
				throws IOException {
			/*
			 * POF index order:
			 * .session_id
			 * .maxaccept
			 * .version
			 * .test_flag
			 * .bip_code
			 * .trans_code
			 * .service_type
			 * .action_code
			 * .orig_domain
			 * .route_type
			 * .home_domain
			 * .route_value
			 * .trans_ido
			 * .trans_ido_time
			 * .trans_idh
			 * .trans_idh_time
			 * .trans_idc
			 * .conv_id
			 * .cutoff_day
			 * .osn_time
			 * .osn_duns
			 * .hsn_duns
			 * .msg_sender
			 * .msg_receiver
			 * .priority
			 * .service_level
			 * .svccont_type
			 * .rsp_type
			 * .rsp_code
			 * .rsp_desc
			 * .op_time
			 */
			writer.writeString(0, obj.getSession_id());
			// writeLong takes a primitive long, so the Long from getMaxaccept is unboxed here and
			// must not be null at this point.
			writer.writeLong(1, obj.getMaxaccept());
			writer.writeString(2, obj.getVersion());
			writer.writeString(3, obj.getTest_flag());
			writer.writeString(4, obj.getBip_code());
			writer.writeString(5, obj.getTrans_code());
			writer.writeString(6, obj.getService_type());
			writer.writeString(7, obj.getAction_code());
			writer.writeString(8, obj.getOrig_domain());
			writer.writeString(9, obj.getRoute_type());
			writer.writeString(10, obj.getHome_domain());
			writer.writeString(11, obj.getRoute_value());
			writer.writeString(12, obj.getTrans_ido());
			writer.writeString(13, obj.getTrans_ido_time());
			writer.writeString(14, obj.getTrans_idh());
			writer.writeString(15, obj.getTrans_idh_time());
			writer.writeString(16, obj.getTrans_idc());
			writer.writeString(17, obj.getConv_id());
			writer.writeString(18, obj.getCutoff_day());
			writer.writeString(19, obj.getOsn_time());
			writer.writeString(20, obj.getOsn_duns());
			writer.writeString(21, obj.getHsn_duns());
			writer.writeString(22, obj.getMsg_sender());
			writer.writeString(23, obj.getMsg_receiver());
			writer.writeString(24, obj.getPriority());
			writer.writeString(25, obj.getService_level());
			writer.writeString(26, obj.getSvccont_type());
			writer.writeString(27, obj.getRsp_type());
			writer.writeString(28, obj.getRsp_code());
			writer.writeString(29, obj.getRsp_desc());
			// Index 30 is the last one written. A new field must take index 31 or higher, both
			// here and in createInstance, so that existing indices keep their meaning for data
			// already written.
			writer.writeDateTimeWithZone(30, obj.getOp_time());
		}
		@Override
		protected MsgHead createInstance(PofReader reader) throws IOException{
			// Starts from the default constructor and then overwrites each field from the reader.
			// The reader calls mirror the writer calls: strings at 0 and at 2 to 29, a long at 1,
			// and a date at 30.
			MsgHead obj = new MsgHead();
			obj.setSession_id(reader.readString(0));
			// readLong returns a primitive long, which is boxed into maxaccept, so a header read
			// back never holds null in this field.
			obj.setMaxaccept(reader.readLong(1));
			obj.setVersion(reader.readString(2));
			obj.setTest_flag(reader.readString(3));
			obj.setBip_code(reader.readString(4));
			obj.setTrans_code(reader.readString(5));
			obj.setService_type(reader.readString(6));
			obj.setAction_code(reader.readString(7));
			obj.setOrig_domain(reader.readString(8));
			obj.setRoute_type(reader.readString(9));
			obj.setHome_domain(reader.readString(10));
			obj.setRoute_value(reader.readString(11));
			obj.setTrans_ido(reader.readString(12));
			obj.setTrans_ido_time(reader.readString(13));
			obj.setTrans_idh(reader.readString(14));
			obj.setTrans_idh_time(reader.readString(15));
			obj.setTrans_idc(reader.readString(16));
			obj.setConv_id(reader.readString(17));
			obj.setCutoff_day(reader.readString(18));
			obj.setOsn_time(reader.readString(19));
			obj.setOsn_duns(reader.readString(20));
			obj.setHsn_duns(reader.readString(21));
			obj.setMsg_sender(reader.readString(22));
			obj.setMsg_receiver(reader.readString(23));
			obj.setPriority(reader.readString(24));
			obj.setService_level(reader.readString(25));
			obj.setSvccont_type(reader.readString(26));
			obj.setRsp_type(reader.readString(27));
			obj.setRsp_code(reader.readString(28));
			obj.setRsp_desc(reader.readString(29));
			// op_time is written with its time and zone; readDate also reads a date-only op_time.
			obj.setOp_time(reader.readDate(30));
			return obj;
		}
	}
}
