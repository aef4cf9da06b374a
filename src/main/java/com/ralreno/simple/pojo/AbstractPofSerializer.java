package com.ralreno.simple.pojo;

import com.tangosol.io.Evolvable;
import com.tangosol.io.pof.PofReader;
import com.tangosol.io.pof.PofSerializer;
import com.tangosol.io.pof.PofWriter;
import com.tangosol.util.Binary;

import java.io.IOException;

/**
 * Base for POF serializers that read and write an object's properties themselves. For an
 * Evolvable object it also carries the layout version and any properties of a newer layout
 * (the future data) through the stream.
 */
public abstract class AbstractPofSerializer<T> implements PofSerializer<T>{

	/**
	 * Writes the object's own properties, each under its POF index.
	 */
	protected abstract void serializeAttributes(T obj, PofWriter writer) throws IOException;

	/**
	 * Builds a new object from the properties in the stream.
	 */
	protected abstract T createInstance(PofReader reader) throws IOException;

	/**
	 * An Evolvable object is written with the larger of its data version and its impl version,
	 * followed by the future data it was read with, so that a newer layout's properties survive.
	 */
	@Override
	public void serialize(PofWriter writer, T obj) throws IOException{
		Binary futureData = null;
		if (obj instanceof Evolvable) {
			Evolvable evolvable = (Evolvable) obj;
			writer.setVersionId(Math.max(evolvable.getDataVersion(), evolvable.getImplVersion()));
			futureData = evolvable.getFutureData();
		}
		serializeAttributes(obj, writer);
		writer.writeRemainder(futureData);
	}

	/**
	 * An Evolvable object keeps the stream's version as its data version, and the properties
	 * past those createInstance read as its future data.
	 */
	@Override
	public T deserialize(PofReader reader) throws IOException{
		T obj = createInstance(reader);
		Binary futureData = reader.readRemainder();
		if (obj instanceof Evolvable) {
			Evolvable evolvable = (Evolvable) obj;
			evolvable.setDataVersion(reader.getVersionId());
			evolvable.setFutureData(futureData);
		}
		return obj;
	}
}
