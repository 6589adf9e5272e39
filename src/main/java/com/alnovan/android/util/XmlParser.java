/*
 * Runs a SAX parse that sends events to the caller's DefaultHandler, either from a stream or from
 * a byte array wrapped in one. A new parser, reader and resolver are created on every call. Parse,
 * configuration and I/O errors propagate to the caller.
 */
package com.alnovan.android.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XmlParser
{
	private static final String tag = XmlParser.class.getSimpleName();
	
	public static void parseStream(InputStream xml, DefaultHandler handler) throws IOException, ParserConfigurationException, SAXException
	{
		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();

		XMLReader reader = parser.getXMLReader();
		reader.setContentHandler(handler);
		
		// External entities resolve to empty content so that no outside resources are read.
		reader.setEntityResolver(new EntityResolver()
		{
			@Override
			public InputSource resolveEntity(String publicId, String systemId)
			{
				return new InputSource(new StringReader(""));
			}
		});
		
		// The InputSource carries no encoding, so the parser detects it from the byte order mark
		// or the XML declaration.
		reader.parse(new InputSource(xml));
	}
	
	public static void parseBytes(byte[] xml, DefaultHandler handler) throws IOException, ParserConfigurationException, SAXException
	{
		ByteArrayInputStream xmlStream = new ByteArrayInputStream(xml);
		XmlParser.parseStream(xmlStream, handler);
		// This line is reached only when parsing completes without an exception.
		xmlStream.close();
	}
}
