package com.ralreno.simple.pojo;

import com.tangosol.net.CacheFactory;
import com.tangosol.net.Coherence;
import com.tangosol.net.NamedCache;

import java.util.Date;

/**
 * Starts one Coherence member in this process, on loopback only and with POF on, puts a MsgHead
 * into a distributed cache under its session_id, reads it back and prints it, then shuts down.
 */
public class MsgHeadCacheExample {

	public static void main(String[] args) throws Exception {
		System.setProperty("coherence.wka", "127.0.0.1");
		System.setProperty("coherence.localhost", "127.0.0.1");
		System.setProperty("coherence.ttl", "0");
		System.setProperty("coherence.pof.enabled", "true");
		System.setProperty("coherence.distributed.localstorage", "true");

		Coherence coherence = Coherence.clusterMember().startAndWait();
		try {
			NamedCache<String, MsgHead> cache = coherence.getSession().getCache("msg-heads");
			MsgHead head = new MsgHead();
			head.setSession_id("session-0001");
			head.setMaxaccept(500L);
			head.setVersion("0100");
			head.setBip_code("BIP2B001");
			head.setTrans_code("T2001001");
			head.setMsg_sender("0001");
			head.setMsg_receiver("0002");
			head.setOp_time(new Date());
			cache.put(head.getSession_id(), head);

			MsgHead read = cache.get(head.getSession_id());
			System.out.println("Read back from cache " + cache.getCacheName() + ":");
			System.out.print(read);
			System.out.println("data version=" + read.getDataVersion());
		} finally {
			coherence.close();
			CacheFactory.shutdown();
		}
	}
}
