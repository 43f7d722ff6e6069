/*
 * Generates a numeric verification code, stores it in the HTTP session under Constants.ADDCODE and
 * writes it back as a JPEG picture of its digits. The static randomLength sets how many digits
 * each call produces and is shared by every request.
 */
package com.dev.web.addcode;

import com.dev.Constants;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AddcodeUtil {
	//验证码位数,由AddcodeServlet设置
	static int randomLength = 4;
	
	/**
	 * One generator, shared by all requests, supplies both the digits and their colours.
	 */
	private static final Random random = new Random();
	
	/**
	 * 生成randomLength位数字验证码,存入session(Constants.ADDCODE),并以JPEG图片输出
	 */
	static void prepareAddCode(HttpServletRequest request, HttpServletResponse response) throws IOException {
		StringBuffer code = new StringBuffer();
		// A length of zero gives an empty code and a blank image 10 pixels wide.
		for(int i=0;i<randomLength;i++){
			code.append(random.nextInt(10));
		}
		request.getSession().setAttribute(Constants.ADDCODE, code.toString());
		
		// The width allows 13 pixels per digit plus margins: for 4 digits that is 13 * 4 + 10 = 62
		// by 22 pixels.
		BufferedImage image = new BufferedImage(13 * code.length() + 10, 22, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setFont(new Font("Serif", Font.BOLD, 18));
		for(int i=0;i<code.length();i++){
			// Each channel stays below 150, so every digit is darkish against the white
			// background.
			g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
			g.drawString(String.valueOf(code.charAt(i)), 13 * i + 6, 17);
		}
		g.dispose();
		
		response.setContentType("image/jpeg");
		// These no-cache headers stop the browser reusing an old image that no longer matches the
		// session code.
		response.setHeader("Pragma", "no-cache");
		response.setHeader("Cache-Control", "no-cache");
		response.setDateHeader("Expires", 0);
		ImageIO.write(image, "jpeg", response.getOutputStream());
	}
}
