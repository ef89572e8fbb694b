/*
 * Holds one question string, three alternativa strings and three respuesta strings as a
 * Serializable bean, with a plain getter and setter for each field. The no-argument constructor
 * sets every field to an empty string, so each getter returns "" until its setter is called.
 */
package com.quanenex.test.de.manejo;

import java.io.Serializable;

public class PreguntaTest implements Serializable {
/**
 * Fixed serialVersionUID; changing it makes previously serialized instances fail to deserialize.
 */
private static final long serialVersionUID = 4717590539064236410L;
	
	private String pregunta;
	private String alternativa1;
	private String alternativa2;
	private String alternativa3;
	private String respuesta1;
	private String respuesta2;
	private String respuesta3;
	
	/**
	 * Starts every field as "" rather than null.
	 */
	public PreguntaTest()
	{
		pregunta 		= "";
		alternativa1 	= "";
		alternativa2 	= "";
		alternativa3 	= "";
		respuesta1 		= "";
		respuesta2 		= "";
		respuesta3 		= "";
	}
	
	/**
	 * Like every setter here, stores the argument unchanged, null included, with no validation.
	 */
	public void setPregunta(String pPregunta) {
		pregunta = pPregunta;
	}
	public String getPregunta() {
		return pregunta;
	}
		
	public void setAlternativa1(String pAlternativa) {
		alternativa1 = pAlternativa;
	}
	public String getAlternativa1() {
		return alternativa1;
	}

	public void setAlternativa2(String pAlternativa) {
		alternativa2 = pAlternativa;
	}
	public String getAlternativa2() {
		return alternativa2;
	}

	public void setAlternativa3(String pAlternativa) {
		alternativa3 = pAlternativa;
	}
	public String getAlternativa3() {
		return alternativa3;
	}

	public void setRespuesta1(String pRespuesta) {
		respuesta1 = pRespuesta;
	}
	public String getRespuesta1() {
		return respuesta1;
	}

	public void setRespuesta2(String pRespuesta) {
		respuesta2 = pRespuesta;
	}
	public String getRespuesta2() {
		return respuesta2;
	}
	
	public void setRespuesta3(String pRespuesta) {
		respuesta3 = pRespuesta;
	}
	public String getRespuesta3() {
		return respuesta3;
	}
}
